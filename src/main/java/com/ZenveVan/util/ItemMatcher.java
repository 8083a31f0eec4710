/*
 * Decides whether two Question objects count as the same item; implementations choose how strict
 * the comparison is.
 */
package com.ZenveVan.util;

import com.ZenveVan.Question;

public interface ItemMatcher {
    boolean matches(Question q1, Question q2);
}

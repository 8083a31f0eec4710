/*
 * Matches questions through Question.equals, so sameness is whatever that method defines.
 */
package com.ZenveVan.util;

import com.ZenveVan.Question;

public class ExactMatcher implements ItemMatcher {
    @Override
    public boolean matches(Question q1, Question q2) {
        return q1.equals(q2);
    }
}

/*
 * Treats two questions as the same item when their texts are equal ignoring case and their types
 * are equal.
 */
package com.ZenveVan.util;

import com.ZenveVan.Question;

public class CaseInsensitiveMatcher implements ItemMatcher {
    @Override
    public boolean matches(Question q1, Question q2) {
        return q1.text.toLowerCase().equals(q2.text.toLowerCase()) && q1.type == q2.type;
    }
}

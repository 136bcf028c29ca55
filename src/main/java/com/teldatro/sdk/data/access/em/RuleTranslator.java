/*
 * Maps rule names to SQL operator fragments. The static getExpression(String) scans values() in
 * declaration order and compares each rule name to the argument with exact, case-sensitive equals.
 * It returns the fragment of the first match.
 */
package com.teldatro.sdk.data.access.em;

/**
 * @Description 规则翻译
 */
public enum RuleTranslator {
	/**
	 * equal:等于
	 */
	equal("equal", " = "),
	/**
	 * greater:大于
	 */
	greater("greater", " > "),
    /**
     * greaterorequal:大于等于
     */
    greaterorequal("greaterorequal", ">="),
    /**
     * isnull: is null
     */
    isnull("isnull", " is null "),
    /**
     * isnotnull: is not null
     */
    isnotnull("isnotnull", " is not null "),
    /**
     * less:小于
     */
    less("less", " < "),
    /**
     * lessorequal: 小于等于
     */
    lessorequal("lessorequal", " <= "),
    /**
     * like:like
     */
    like("like", " like "),
    /**
     * notequal: 不等于
     */
    notequal("notequal", " <> "),
    /**
     * or: or条件
     */
    or("or", " or "),
    /**
     * in: in (xx,xxx,xx)
     */
    in("in", " in "),
    /**
     * notin: not in (xx,xxx,xx)
     */
    notin("notin", " not in "),
    /**
     * notlike: not like
     */
    notlike("notlike", " not like ");

    private String rule;

    private String expression;

    RuleTranslator(String rule, String expression) {
        this.rule = rule;
        this.expression = expression;
    }

    /**
     * Returns null for an unknown or null name: "equal" gives " = ", but "EQUAL" and null both
     * give null.
     */
    public static String getExpression(String rule) {
        for (RuleTranslator r : RuleTranslator.values()) {
            if (r.getRule().equals(rule)) {
                return r.expression;
            }
        }
        return null;
    }

    public String getRule() {
        return rule;
    }

    /**
     * Enum constants are single shared instances, so this changes the rule name for every user,
     * and the static lookup then matches only the new name.
     */
    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getExpression() {
        return expression;
    }

    /**
     * Changes the fragment on the shared constant, so every later lookup of this rule returns the
     * new text.
     */
    public void setExpression(String expression) {
        this.expression = expression;
    }
}

/*
 * Renders a condition expression as a ColdFusion boolean expression, writing one parenthesised
 * clause per element. Each clause after the first is preceded by that element's logic operator.
 * Operands and non-literal values go through VariablesInstantiatorImpl, while literals are quoted
 * or left bare depending on the operand type. Comparisons map to the CF keywords IS, IS NOT, LT
 * and the like; emptiness tests map to IsDefined checks; text-match operators map to REFind
 * regular-expression searches.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.components.db.coldfusion.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;
import com.almenix.nfc.components.db.util.ExpressionWriter;

public class CondExpressionWriterImpl implements ExpressionWriter {

    public void write(StringBuffer sb, Expression exp) {
        ExpressionElement[] elements = exp.getElements();
        // One instantiator, built with false, serves every element written in this call.
        VariablesInstantiatorImpl vi = new VariablesInstantiatorImpl(false);
        for (int j = 0; j < elements.length; j++) {
            // The first element gets no operator before it. The logic operator is appended exactly
            // as returned, and spacing comes from the ") " that ends the previous clause and the "
            // (" that opens this one.
            if (j != 0) {
                sb.append(elements[j].getLogicOperator());
            }
            sb.append(" (");
            String op = elements[j].getOperator();
            // The operand is wrapped in # so ColdFusion evaluates it as a variable, e.g.
            // "Form.price" gives "#Form.price#".
            String operand = vi.instantiateDynamicValue(elements[j].getOperand());
            // String.valueOf turns a null value into the text "null".
            String value = String.valueOf(elements[j].getValue());
            /* different processing depending on type of value argument */
            int vtype = elements[j].getValueType();
            // Variables and fields are likewise wrapped in # to be evaluated; a literal is quoted
            // unless the operand is numeric.
            boolean quoted = vtype == ExpressionElement.VALUE_TYPE_LITERAL
                && elements[j].getOperandType() != ExpressionElement.OPERAND_TYPE_NUMERIC;
            // For example, the literal 5 on a numeric operand stays 5, and the literal abc on a
            // text operand becomes "abc". A variable or field value is replaced by the
            // instantiator's output instead.
            if (vtype != ExpressionElement.VALUE_TYPE_LITERAL) {
                value = vi.instantiateDynamicValue(elements[j].getValue());
            } else if (quoted) {
                value = "\"" + value + "\"";
            }

            if ("EQ".equals(op)) {
                sb.append(operand).append(" IS ").append(value);
            } else if ("NOT_EQ".equals(op)) {
                sb.append(operand).append(" IS NOT ").append(value);
            } else if ("LT".equals(op)) {
                sb.append(operand).append(" LT ").append(value);
            } else if ("LTE".equals(op)) {
                sb.append(operand).append(" LTE ").append(value);
            } else if ("GT".equals(op)) {
                sb.append(operand).append(" GT ").append(value);
            } else if ("GTE".equals(op)) {
                sb.append(operand).append(" GTE ").append(value);
            } else if ("EMPTY".equals(op)) {
                sb
                    .append(" (NOT IsDefined (\"")
                    .append(elements[j].getOperand())
                    .append("\")");
                sb
                    .append(" OR (")
                    .append(elements[j].getOperand())
                    .append(" IS \"\") )");
            } else if ("NOT_EMPTY".equals(op)) {
                sb
                    .append(" (IsDefined (\"")
                    .append(elements[j].getOperand())
                    .append("\")");
                sb
                    .append(" AND (")
                    .append(elements[j].getOperand())
                    .append(" IS NOT \"\") )");
            } else {
                /* quoted constants lose their quotes inside the pattern */
                if (quoted) {
                    // For example, "abc" becomes abc, so it can sit inside REFind's own quoted
                    // pattern argument.
                    value = value.substring(1, value.length() - 1);
                }
                /* CF seems to follow grep conventions */
                if ("CONTAINS".equals(op)) {
                    // REFind returns the position of the first match, or zero when there is none,
                    // and CF reads zero as false. The value is inserted unescaped, so characters
                    // such as . or * act as regex syntax.
                    sb
                        .append(" REFind(\"")
                        .append(value)
                        .append("\", ")
                        .append(operand)
                        .append(")");
                } else if ("STARTS_WITH".equals(op)) {
                    // The leading ^ anchors the pattern at the start of the operand.
                    sb
                        .append(" REFind(\"^")
                        .append(value)
                        .append("\", ")
                        .append(operand)
                        .append(")");
                } else if ("ENDS_WITH".equals(op)) {
                    // The trailing $ anchors the match at the end of the operand.
                    sb
                        .append(" REFind(\"")
                        .append(value)
                        .append("$\", ")
                        .append(operand)
                        .append(")");
                } else if ("NOT_CONTAINS".equals(op)) {
                    // NOT makes the clause true only when REFind returns zero.
                    sb
                        .append(" NOT REFind(\"")
                        .append(value)
                        .append("\", ")
                        .append(operand)
                        .append(")");
                } else {
                    // An unknown operator yields a comparison of a constant with itself. That
                    // clause is always true, so the output stays well-formed and the element
                    // filters nothing.
                    sb.append(" 'invalid op' IS 'invalid op' ");
                }
            }
            // closing for each logical expression
            sb.append(") ");
        }
    }
}

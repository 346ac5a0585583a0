/*
 * Stand-in for MapLibre's Expression: a style expression as its operator and arguments, literals holding their
 * value (the stand-in map evaluates a filter only when it is a literal).
 */
package com.mapbox.mapboxsdk.style.expressions;

import android.graphics.Color;

public class Expression {

    private final String operator;
    private final Expression[] arguments;

    public Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression literal(Number number) {
        return new ExpressionLiteral(number);
    }

    public static Expression literal(String string) {
        return new ExpressionLiteral(string);
    }

    public static Expression literal(boolean bool) {
        return new ExpressionLiteral(bool);
    }

    public static Expression color(int color) {
        return new Expression("rgba", literal(Color.red(color)), literal(Color.green(color)), literal(Color.blue(color)),
                literal(Color.alpha(color) / 255f));
    }

    public static Expression get(String key) {
        return new Expression("get", literal(key));
    }

    public static Expression gt(Expression compareOne, Number compareTwo) {
        return new Expression(">", compareOne, literal(compareTwo));
    }

    public static Expression switchCase(Expression... input) {
        return new Expression("case", input);
    }

    /** The input, each stop's label and output, then the default output. */
    public static Expression match(Expression input, Expression defaultOutput, Stop... stops) {
        Expression[] arguments = new Expression[2 + stops.length * 2];
        arguments[0] = input;
        for (int i = 0; i < stops.length; i++) {
            arguments[1 + i * 2] = stops[i].in;
            arguments[2 + i * 2] = stops[i].out;
        }
        arguments[arguments.length - 1] = defaultOutput;
        return new Expression("match", arguments);
    }

    public static Stop stop(Object in, Object out) {
        return new Stop(in, out);
    }

    public static Expression toString(Expression input) {
        return new Expression("to-string", input);
    }

    public static class ExpressionLiteral extends Expression {

        private final Object literal;

        public ExpressionLiteral(Object object) {
            super("literal");
            this.literal = object;
        }

        public Object toValue() {
            return literal;
        }
    }

    public static class Stop {

        private final Expression in;
        private final Expression out;

        Stop(Object in, Object out) {
            this.in = in instanceof Expression ? (Expression) in : new ExpressionLiteral(in);
            this.out = out instanceof Expression ? (Expression) out : new ExpressionLiteral(out);
        }
    }
}

/*
 * Converts Moneta Money amounts to and from JSON with two fields, numberStripped and currency.
 * Writing passes the stripped amount and the currency code to the serializer's output and closes
 * with a brace. Reading takes the parsed JSONObject, accepts the currency either as a nested
 * object with currencyCode or as a plain code string, and builds Money from the amount.
 */
package money;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

import x9.b_2;

import y9.u1_2;

import z9.b1_2;
import z9.m1_2;
import z9.p0_2;

public class MoneyCodec implements b1_2, u1_2 {
    @Override
    public void d(p0_2 serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        Money money = (Money) object;
        // Null returns before any field of this method is written.
        if (money == null) {
            serializer.a0();
            return;
        }

        m1_2 out = serializer.k;
        out.v1('{', "numberStripped", money.getNumberStripped());
        out.u1(',', "currency", money.getCurrency().getCurrencyCode());
        out.write('}');
    }

    @Override
    public <T> T e(b_2 parser, Type type, Object fieldName) {
        JSONObject jsonObject = parser.y1();
        Object currencyObj = jsonObject.get("currency");
        String currencyCode;
        if (currencyObj instanceof JSONObject) {
            currencyCode = ((JSONObject) currencyObj).getString("currencyCode");
        } else if (currencyObj instanceof String) {
            currencyCode = (String) currencyObj;
        } else {
            // Any other currency form, a missing one included, leaves the code null.
            currencyCode = null;
        }

        Object numberObj = jsonObject.get("numberStripped");
        // Only BigDecimal, Integer, Long and BigInteger amounts are accepted; a missing field or any
        // other number type ends in UnsupportedOperationException.
        if (numberObj instanceof BigDecimal
                || numberObj instanceof Integer
                || numberObj instanceof Long
                || numberObj instanceof BigInteger) {
            T money = (T) Money.of((Number) numberObj, Monetary.getCurrency(currencyCode));
            return money;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public int b() {
        return 0;
    }

    /**
     * The codec has no fields, so one shared instance serves every caller.
     */
    public static final MoneyCodec INSTANCE = new MoneyCodec();
}

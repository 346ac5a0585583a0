/*
 * Uses reflection to name each @FieldAnnotation field of an object whose value is null or an empty
 * string.
 */
package com.wellevia.accountsdk.utils;

import android.text.TextUtils;

import com.wellevia.accountsdk.FieldAnnotation;

import java.lang.reflect.Field;

/**
 * @Desc field 检查
 */
public class FieldChecker {

    /**
     * 通过反射检查传入的实体类，用 @FieldAnnotation 注解过的字段是否为空
     * @param obj 要检查的实体类
     * @return 描述哪些字段为空，如果全都不为空，返回空字符串，如果传入的 obj 为空，返回null
     */
    public static String describeEmptyFields(Object obj) {
        if (obj == null) return null;
        // Only fields declared on the runtime class itself are checked; inherited fields are not.
        Field[] fields = obj.getClass().getDeclaredFields();
        if (fields == null) return null;
        StringBuilder builder = new StringBuilder();
        for (Field field : fields) {
            try {
                if (field.isAnnotationPresent(FieldAnnotation.class)) {
                    // An inaccessible field throws IllegalAccessException, which is printed, and
                    // that field is skipped, so it never shows up as empty.
                    Object o = field.get(obj);
                    if (o == null) {
                        // Names are appended with no separator: null fields phone and code give
                        // "phone为空code为空".
                        builder.append(field.getName() + "为空");
                    } else if (o instanceof String && TextUtils.isEmpty((String) o)) {
                        builder.append(field.getName() + "为空");
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }
}

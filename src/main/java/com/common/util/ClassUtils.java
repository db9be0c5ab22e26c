/*
 * Reduces any reflective Type to the Class it erases to, recursing until a plain Class is reached:
 * a parameterized type gives its raw class, a generic array gives an array class of its
 * component's raw class, and a type variable or wildcard gives the raw class of its first bound.
 */
package com.common.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * 反射相关的工具：从泛型参数取出它的原始类
 */
public class ClassUtils {

    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return getRawType(((ParameterizedType) type).getRawType());
        } else if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            // A zero-length array is created only to read its class; for example, List<String>[]
            // resolves its component to List and yields List[].class.
            return java.lang.reflect.Array.newInstance(getRawType(component), 0).getClass();
        } else if (type instanceof TypeVariable) {
            return getRawType(((TypeVariable<?>) type).getBounds()[0]);
        } else if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Unexpected type: " + type);
    }
}

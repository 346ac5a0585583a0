/*
 * Wraps a type and an object for fluent reflective access. The apply factories wrap either a
 * class, for static members, with the Class itself as the object, or an instance. callConstructor,
 * callMethod and field each return a new wrapper around their result, so calls chain until get()
 * unwraps the value. Lookup first tries the exact signature built from the arguments' runtime
 * classes. It then scans for a compatible signature, where primitive parameters match their boxes
 * and null arguments match any parameter. Checked reflection errors surface as ReflectException.
 * asProxy implements an interface by forwarding calls by name, and static helpers reach fields up
 * the superclass chain and supply zero values for primitives.
 */
package com.brimemex.framework.base.reflect;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.function.Consumer;

/**
 * 反射调用工具类
 *
 * @hide
 */
public final class Reflect {

    /**
     * The private Lookup(Class) constructor, made accessible once here; it is null if either the
     * lookup or setAccessible threw.
     */
    static final Constructor<MethodHandles.Lookup> CACHED_LOOKUP_CONSTRUCTOR;

    static {
        Constructor<MethodHandles.Lookup> lookup;
        try {
            // A Lookup created through this constructor has full access to the class it is given,
            // which unreflectSpecial needs to call an interface default method.
            lookup = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class);
            lookup.setAccessible(true);
        } catch (Throwable e) {
            lookup = null;
        }
        CACHED_LOOKUP_CONSTRUCTOR = lookup;
    }

    /**
     * Wrapped object
     */
    private final Object mObject;

    /**
     * Class types
     */
    private final Class<?> mType;

    /**
     * Wrap a Class, to pick Static members
     */
    private Reflect(Class<?> pType) {
        // A class wrapper uses the Class as its object too; Method.invoke ignores the receiver for
        // static methods, so passing the Class does no harm.
        this(pType, pType);
    }

    /**
     * Wrap a Class, to pick Static members
     */
    public static Reflect apply(Class<?> pType) {
        return new Reflect(pType);
    }

    /**
     * Wrap an object with the given type
     */
    private Reflect(Class<?> pType, Object pObject) {
        mType = pType;
        mObject = pObject;
    }

    /**
     * Wrap an object with the given type
     */
    private static Reflect apply(Class<?> pType, Object pObject) {
        return new Reflect(pType, pObject);
    }

    /**
     * Forname class.
     *
     * @param pName the name
     * @return the class
     */
    private static Class<?> forName(String pName) {

        try {
            // Uses the caller's default loader and initializes the class; any failure, including
            // ClassNotFoundException, becomes a ReflectException.
            return Class.forName(pName);
        } catch (Exception e) {
            throw new ReflectException(e);
        }

    }

    /**
     * Forname class.
     *
     * @param pClassLoader the classloader
     * @param pName the name
     * @return the class
     */
    private static Class<?> forName(String pName, ClassLoader pClassLoader) {

        try {
            // Loads through the supplied loader and runs the class's static initializers (true).
            return Class.forName(pName, true, pClassLoader);
        } catch (Exception e) {
            throw new ReflectException(e);
        }

    }

    /**
     * 访问字段，处理 final 属性
     *
     * @param pField field for access handle
     */
    public static void makeAccessible(Field pField)
    {
        // setAccessible is applied when the field or its declaring class is not public, or when
        // the field is final; this lets Field.set write a final instance field. A field that is
        // already accessible is left alone.
        if((!Modifier.isPublic(pField.getModifiers()) || !Modifier.isPublic(pField.getDeclaringClass().getModifiers()) || Modifier.isFinal(pField.getModifiers())) && !pField.isAccessible()){
            pField.setAccessible(true);
        }
    }

    /**
     * 访问方法
     *
     * @param pMethod method for access handle
     */
    public static void makeAccessible(Method pMethod)
    {
        if((!Modifier.isPublic(pMethod.getModifiers()) || !Modifier.isPublic(pMethod.getDeclaringClass().getModifiers())) && !pMethod.isAccessible()){
            pMethod.setAccessible(true);
        }
    }

    /**
     * Proxy a type to a instance.
     *
     * @param <P> proxy type
     * @param pType proxy type
     * @return instance
     */
    public <P> P asProxy(final Class<P> pType) {
        // Dispatch goes by method name and the actual arguments, not by the interface signature,
        // so the wrapped object only needs a compatible method and need not implement pType.
        InvocationHandler lHandler = new InvocationHandler() {
            @Override
            public Object invoke(Object pProxy, Method pMethod, Object[] pArgs) throws Throwable {
                String name = pMethod.getName();
                try {
                    // For a method with no parameters, pArgs is null; types(null) returns an empty
                    // array, so a no-argument method is looked up. For a void target, get()
                    // returns the wrapped object, and the proxy discards that value.
                    return Reflect.apply(mType, mObject).callMethod(name, pArgs).get();
                } catch (ReflectException e) {
                    // When no match exists, a default method runs its own body with the proxy
                    // bound as receiver, so its calls to other interface methods come back through
                    // this handler.
                    if (pMethod.isDefault()) {
                        return CACHED_LOOKUP_CONSTRUCTOR.newInstance(pType).unreflectSpecial(pMethod, pType).bindTo(pProxy)
                                .invokeWithArguments(pArgs);
                    }
                    throw e;
                }
            }
        };

        // The proxy implements only pType and is defined in pType's class loader.
        return (P) Proxy.newProxyInstance(pType.getClassLoader(), new Class[] { pType }, lHandler);
    }

    /**
     * Proxy a type to a instance.
     *
     * @param <P> proxy type
     * @param pType proxy type
     * @return instance
     */
    public <P, T> P asProxy(final Class<P> pType, final Consumer<T> pBeforeChain, final Consumer<T> pAfterChain, final T pParams) {
        InvocationHandler lHandler = new InvocationHandler() {
            @Override
            public Object invoke(Object pProxy, Method pMethod, Object[] pArgs) throws Throwable {
                String name = pMethod.getName();
                try {
                    // pBeforeChain runs before every forwarded call with the same shared pParams.
                    pBeforeChain.accept(pParams);
                    Object lInvoke = Reflect.apply(mType, mObject).callMethod(name, pArgs).get();
                    // pAfterChain runs only if the call returns; if the call throws, it is
                    // skipped, and it is also skipped on the default-method path.
                    pAfterChain.accept(pParams);
                    return lInvoke;
                } catch (ReflectException e) {
                    if (pMethod.isDefault()) {
                        return CACHED_LOOKUP_CONSTRUCTOR.newInstance(pType).unreflectSpecial(pMethod, pType).bindTo(pProxy)
                                .invokeWithArguments(pArgs);
                    }
                    throw e;
                }
            }
        };
        return (P) Proxy.newProxyInstance(pType.getClassLoader(), new Class[] { pType }, lHandler);
    }

    /**
     * Call constructors
     */
    public Reflect callConstructor() {
        // An empty argument array gives an empty type array, which selects the no-argument
        // constructor.
        return callConstructor(new Object[0]);
    }

    /**
     * Call constructors
     */
    public Reflect callConstructor(Object... pArgs) {

        // Example: a constructor Foo(int) called with 5 gives the types {Integer}.
        // getDeclaredConstructor(Integer.class) fails, and the scan below then accepts (int)
        // through wrapper(int) = Integer.
        Class<?>[] types = types(pArgs);
        try {
            Constructor<?> constructor = type().getDeclaredConstructor(types);
            return apply(constructor, pArgs);
        } catch (NoSuchMethodException e) {
            // The first compatible constructor in declaration-scan order wins, so with overloads
            // that both accept the arguments, the choice follows getDeclaredConstructors.
            for (Constructor<?> constructor : type().getDeclaredConstructors()) {
                if (match(constructor.getParameterTypes(), types)) {
                    return apply(constructor, pArgs);
                }
            }

            throw new ReflectException(e);
        }

    }

    /**
     * Call method
     */
    public Reflect callMethod(String pName) {
        return this.callMethod(pName, new Object[0]);
    }

    /**
     * Call method
     */
    public Reflect callMethod(String pName, final Object... pArgs) {
        Class<?>[] types = types(pArgs);

        try {
            // Exact match first; similarMethod is tried only after exactMethod has searched public
            // methods and the declared methods of every superclass.
            Method method = exactMethod(pName, types);
            return apply(method, mObject, pArgs);
        } catch (NoSuchMethodException e) {
            try {
                Method method = similarMethod(pName, types);
                return apply(method, mObject, pArgs);
            } catch (NoSuchMethodException e1) {
                throw new ReflectException(e1);
            }
        }

    }

    /**
     * Get field
     */
    public <T> T get(String pName) {
        return field(pName).<T> get();
    }

    /**
     * Manilupate field
     */
    public Reflect field(String pName) {
        try {
            Field field = fieldName(pName);

            // The result is wrapped with the field's declared type, not the value's class; a null
            // value yields a wrapper of (type, null). For static fields, mObject is the Class,
            // which Field.get ignores.
            return apply(field.getType(), field.get(mObject));
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    /**
     * Get wrapped object
     */
    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) mObject;
    }

    /**
     * Get hashCode
     */
    @Override
    public int hashCode() {
        // hashCode and equals delegate to the wrapped object, so wrappers of equal objects compare
        // equal whatever their mType; a null object makes both throw NullPointerException.
        return mObject.hashCode();
    }

    /**
     * Get type
     */
    public Class<?> type() {
        return mType;
    }

    /**
     * Set field
     */
    public Reflect set(String pName, Object pValue) {
        try {
            Field field = fieldName(pName);

            // A Reflect value is unwrapped first, so the result of a chain can be stored directly.
            if (pValue instanceof Reflect) {
                pValue = ((Reflect) pValue).get();
            }
            field.set(mObject, pValue);

            return this;
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(mObject);
    }

    @Override
    public boolean equals(Object pObj) {
        if (pObj instanceof Reflect) {
            return mObject.equals(((Reflect) pObj).get());
        }
        return false;
    }

    /**
     * Create a reflec object by Object
     */
    public static Reflect apply(Object pObject) {
        // A null object is wrapped with Object.class, so type() is never null on this path.
        return apply(pObject == null ? Object.class : pObject.getClass(), pObject);
    }

    /**
     * Create a Reflec object base on ClassName
     */
    public static Reflect apply(String pName) {
        return apply(forName(pName));
    }

    /**
     * Create a Reflec object base on ClassName
     */
    public static Reflect apply(String pName, ClassLoader pClassLoader) {
        return apply(forName(pName, pClassLoader));
    }

    /**
     * Create a Reflec object base on constructor
     */
    private static Reflect apply(Constructor<?> pConstructor, Object... pArgs) {

        try {

            // The constructor is made accessible first so that private constructors work; the new
            // instance is wrapped with the declaring class.
            return apply(pConstructor.getDeclaringClass(), accessible(pConstructor).newInstance(pArgs));
        } catch (Exception e) {

            throw new ReflectException(e);
        }

    }

    /**
     * Create a Reflec object by invoking a method on an instance
     */
    private static Reflect apply(Method pMethod, Object pObject, Object... pArgs) {

        try {
            accessible(pMethod);

            // A void method returns a wrapper of the receiver so calls can be chained. For a
            // static call that receiver is the Class, wrapped again for its static members.
            if (pMethod.getReturnType() == void.class) {
                pMethod.invoke(pObject, pArgs);
                return pObject instanceof Class && Modifier.isStatic(pMethod.getModifiers()) ? apply((Class<?>) pObject) : apply(pObject);
            } else {
                // The return value is wrapped by its runtime class through apply(Object); a null
                // result gives an Object.class wrapper holding null.
                return apply(pMethod.invoke(pObject, pArgs));
            }

        } catch (Exception e) {

            throw new ReflectException(e);
        }

    }

    /**
     * make AccessibleObject accessible
     * 
     * @param <T> accessible object type
     * @param pAccessible
     * @return instance
     */
    public static <T extends AccessibleObject> T accessible(T pAccessible) {
        // Null in, null out; fieldName and apply rely on a non-null argument.
        if (pAccessible == null) {
            return null;
        }

        if (pAccessible instanceof Member) {
            Member member = (Member) pAccessible;

            // A public member of a public class is returned untouched; setAccessible is called
            // only on the others.
            if (Modifier.isPublic(member.getModifiers()) && Modifier.isPublic(member.getDeclaringClass().getModifiers())) {

                return pAccessible;
            }
        }

        if (!pAccessible.isAccessible()) {
            pAccessible.setAccessible(true);
        }

        return pAccessible;
    }

    /*
     * Helping methods
     */
    private Method exactMethod(String pName, Class<?>[] pTypes) throws NoSuchMethodException {
        Class<?> type = type();
        try {

            // getMethod covers public methods, including inherited and interface ones; the loop
            // then finds non-public methods declared on the class or any superclass.
            return type.getMethod(pName, pTypes);
        } catch (NoSuchMethodException e) {

            do {
                try {
                    return type.getDeclaredMethod(pName, pTypes);
                } catch (NoSuchMethodException e1) {
                    type = type.getSuperclass();
                }
                if (type == null) {
                    // The chain is exhausted; callMethod reacts to this by trying similarMethod.
                    throw new NoSuchMethodException();
                }
            } while (true);
        }
    }

    /**
     * Uses the same two-stage search as exactMethod; a missing field becomes a ReflectException
     * wrapping the first NoSuchFieldException.
     */
    private Field fieldName(String pName) {
        Class<?> type = type();
        try {
            return accessible(type.getField(pName));
        } catch (NoSuchFieldException e) {
            do {
                try {
                    return accessible(type.getDeclaredField(pName));
                } catch (NoSuchFieldException e1) {
                    type = type.getSuperclass();
                }

                if (type == null) {
                    throw new ReflectException(e);
                }
            } while (true);
        }
    }

    public static Field getAccessibleField(Object targetObject,String fieldName){
        if(targetObject == null){
            return null;
        }

        if(fieldName == null){
            return null;
        }

        Class<?> superClass = targetObject.getClass();
        // Walks from the runtime class up to, but not including, Object, and searches declared
        // fields only, so interface constants are not found.
        while(superClass != Object.class){
            try {
                Field field = superClass.getDeclaredField(fieldName);
                makeAccessible(field);
                return field;
            } catch (NoSuchFieldException e) {
                superClass = superClass.getSuperclass();
            }
        }

        return null;
    }
    /**
     * Fails loudly instead of returning null; the message names the field and the target's
     * toString.
     */
    public static Object getFieldValue(final Object targetObject,final String fieldName){
        Field field = getAccessibleField(targetObject,fieldName);

        if(field == null){
            throw new ReflectException("Could not find field [" + fieldName + "] on target ["
                + targetObject + "]");
        }

        try {
            return field.get(targetObject);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }
    /**
     * The value is written through Field.set; for a final instance field this works because
     * makeAccessible applied setAccessible.
     */
    public static void setFieldValue(final Object targetObject,final String fieldName, final Object value) {
        Field field = getAccessibleField(targetObject,fieldName);

        if(field == null){
            throw new ReflectException("Could not find field [" + fieldName + "] on target ["
                + targetObject + "]");
        }

        try {
            field.set(targetObject,value);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }


    @SuppressWarnings("unchecked")
    public static <T> T initValue(Class<T> pReturnType) {
        // Gives the default zero value for each primitive type, and null for reference types and
        // void; example: initValue(int.class) returns Integer 0.
        if (pReturnType == boolean.class) {
            return (T) Boolean.FALSE;
        } else if (pReturnType == byte.class) {
            return (T) (Byte) (byte) 0;
        } else if (pReturnType == short.class) {
            return (T) (Short) (short) 0;
        } else if (pReturnType == int.class) {
            return (T) (Integer) (int) 0;
        } else if (pReturnType == long.class) {
            return (T) (Long) (long) 0;
        } else if (pReturnType == double.class) {
            return (T) (Double) (double) 0;
        } else if (pReturnType == float.class) {
            return (T) (Float) (float) 0;
        } else if (pReturnType == char.class) {
            return (T) (Character) (char) 0;
        } else {
            return null;
        }
    }

    public static Object invokeStaticMethod(Class clazz,String methodName,Class<?>[] types,Object[] args){
        Method method;
        try {
            // getMethod finds public methods only, and the null receiver requires the method to be
            // static; any failure, including an exception thrown by the target, becomes a
            // ReflectException.
            method = clazz.getMethod(methodName,types);
            return method.invoke(null,args);
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    /**
     * Stands for the type of a null argument in types(); the private constructor means instances
     * are never created.
     */
    public static class NULL {

        private NULL() {}
    }

    private boolean isSimilarSignature(Method pIsSimilar, String pDesiredName, Class<?>[] pDesiredParamTypes) {

        // Name equality plus match() on the parameter types; the return type is not compared.
        return pIsSimilar.getName().equals(pDesiredName) && match(pIsSimilar.getParameterTypes(), pDesiredParamTypes);
    }

    private boolean match(Class<?>[] declaringTypes, Class<?>[] actualTypes) {
        // Arity must be equal, so varargs are not expanded. Example: declared (int, Object)
        // against actual (Integer, NULL): Integer is assignable to wrapper(int), NULL is skipped,
        // and the result is true. Declared (long) against actual (Integer) fails, because Long is
        // not assignable from Integer.
        if (declaringTypes.length == actualTypes.length) {
            for (int i = 0; i < actualTypes.length; i++) {
                if (actualTypes[i] == NULL.class) {
                    continue;
                }

                if (wrapper(declaringTypes[i]).isAssignableFrom(wrapper(actualTypes[i]))) {
                    continue;
                }

                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    private Method similarMethod(String pName, Class<?>[] pTypes) throws NoSuchMethodException {
        Class<?> type = type();

        // Public methods are scanned first, then the declared methods of each class up the chain;
        // the first similar method found wins.
        for (Method method : type.getMethods()) {
            if (isSimilarSignature(method, pName, pTypes)) {
                return method;
            }
        }

        do {

            for (Method method : type.getDeclaredMethods()) {
                if (isSimilarSignature(method, pName, pTypes)) {
                    return method;
                }
            }

            type = type.getSuperclass();
        } while (type != null);

        // type() is used for the message because the local type variable is null by this point.
        throw new NoSuchMethodException("No similar method " + pName + " with params " + Arrays.toString(pTypes) + " could be found apply mType "
                + type() + ".");

    }

    /**
     * A null array gives an empty type array, which makes a call with no arguments look for a
     * zero-parameter member.
     */
    private static Class<?>[] types(Object... pValues) {
        if (pValues == null) {
            return new Class[0];
        }

        Class<?>[] mTypes = new Class[pValues.length];
        for (int i = 0; i < pValues.length; i++) {
            Object value = pValues[i];
            mTypes[i] = value == null ? NULL.class : value.getClass();
        }

        return mTypes;
    }

    /**
     * Primitive classes, including void, map to their boxes; any other class is returned
     * unchanged, and null stays null.
     */
    public static Class<?> wrapper(Class<?> pType) {

        if (pType == null) {

            return null;
        } else if (pType.isPrimitive()) {
            if (boolean.class == pType) {

                return Boolean.class;
            } else if (int.class == pType) {

                return Integer.class;
            } else if (long.class == pType) {

                return Long.class;
            } else if (short.class == pType) {

                return Short.class;
            } else if (byte.class == pType) {

                return Byte.class;
            } else if (double.class == pType) {

                return Double.class;
            } else if (float.class == pType) {

                return Float.class;
            } else if (char.class == pType) {

                return Character.class;
            } else if (void.class == pType) {

                return Void.class;
            }
        }
        return pType;
    }

}

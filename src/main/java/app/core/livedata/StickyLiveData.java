/*
 * MutableLiveData whose observe uses reflection on LiveData's private state in two steps. First it
 * marks the LiveData as already dispatching, so the delivery that registration with an active
 * owner would start is skipped. Then it copies the LiveData's current version into the new
 * observer's wrapper, so later dispatches deliver only values set after registration. Reflection
 * errors are printed, and the observer stays registered with the usual LiveData behaviour.
 */
package app.core.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 新注册的观察者不会收到注册之前已设置的值
 */
public class StickyLiveData<T> extends MutableLiveData<T> {

    public StickyLiveData() {
    }

    /**
     * Relies on the declared LiveData fields mObservers and mVersion and on mLastVersion in the wrapper's
     * superclass; renaming any of them disables the sync.
     */
    @Override
    public void observe(
            LifecycleOwner owner, Observer<? super T> observer) {
        // Hold back the dispatch that registration with a started owner would trigger.
        Field dispatchingField = null;
        Field invalidatedField = null;
        boolean wasDispatching = false;
        boolean wasInvalidated = false;
        try {
            // While mDispatchingValue is true, LiveData's dispatch only sets mDispatchInvalidated
            // and returns, so super.observe hands no value to the observer.
            dispatchingField = LiveData.class.getDeclaredField("mDispatchingValue");
            invalidatedField = LiveData.class.getDeclaredField("mDispatchInvalidated");
            dispatchingField.setAccessible(true);
            invalidatedField.setAccessible(true);
            wasDispatching = dispatchingField.getBoolean(this);
            wasInvalidated = invalidatedField.getBoolean(this);
            dispatchingField.setBoolean(this, true);
        } catch (Exception e) {
            // A null field tells the finally block that there is nothing to restore.
            dispatchingField = null;
            e.printStackTrace();
        }
        try {
            super.observe(owner, observer);
        } finally {
            if (dispatchingField != null) {
                try {
                    dispatchingField.setBoolean(this, wasDispatching);
                    invalidatedField.setBoolean(this, wasInvalidated);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            Field bField = LiveData.class.getDeclaredField("mObservers");
            bField.setAccessible(true);
            Object objectB = bField.get(this);

            Method getMethod = objectB.getClass().getDeclaredMethod("get", Object.class);
            getMethod.setAccessible(true);
            // The entry's value is the wrapper that super.observe created for this observer.
            Object objectEntry = getMethod.invoke(objectB, observer);

            Object observerWrapper = null;
            if (objectEntry instanceof Map.Entry<?, ?>) {
                observerWrapper = ((Map.Entry<?, ?>) objectEntry).getValue();
            }
            if (observerWrapper == null) {
                throw new NullPointerException("ObserverWrapper can not be null");
            }

            // 将观察者的版本号同步为LiveData当前的版本号
            Class<?> wrapperCls = observerWrapper.getClass().getSuperclass();
            Field mLastVersion = wrapperCls.getDeclaredField("mLastVersion");
            mLastVersion.setAccessible(true);

            Field fField = LiveData.class.getDeclaredField("mVersion");
            fField.setAccessible(true);
            // Example: after three setValue calls mVersion is 2, while a new wrapper holds -1;
            // copying 2 makes dispatch skip this observer until a fourth value raises mVersion to
            // 3.
            mLastVersion.set(observerWrapper, fField.get(this));

            bField.setAccessible(false);
            getMethod.setAccessible(false);
            mLastVersion.setAccessible(false);
            fField.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

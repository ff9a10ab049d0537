/*
 * Stores data-binding parameters by binding id in a SparseArray, next to an owner object that
 * getViewModel and getVariable both return. Every add method goes through addIfAbsent, so the
 * first value stored for an id is kept, and each call returns this for chaining.
 */
package app.binding.args;

import android.util.SparseArray;

public class MultiTypeAdapter {

    public SparseArray<Object> args = new SparseArray<>();
    public Object owner;

    public MultiTypeAdapter(Object owner) {
        this.owner = owner;
    }

    // 仅当该 id 还没有值时才写入
    public MultiTypeAdapter addIfAbsent(int bindId, Object args) {
        // SparseArray.get gives null both for a missing id and for a stored null, so a null value
        // can be replaced later.
        Object co = this.args.get(bindId);
        if (co == null) {
            this.args.put(bindId, args);
        }
        return this;
    }

    public Object getViewModel() {
        return owner;
    }

    public Object getVariable() {
        return owner;
    }

    public SparseArray<Object> getBindingParams() {
        return args;
    }

    public MultiTypeAdapter addBindingParam(int bindId, Object args) {
        return addIfAbsent(bindId, args);
    }

    public MultiTypeAdapter register(int bindId, Object args) {
        return addIfAbsent(bindId, args);
    }
}

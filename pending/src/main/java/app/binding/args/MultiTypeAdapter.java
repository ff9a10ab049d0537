package app.binding.args;

import android.util.SparseArray;

import f.o.u;

public class MultiTypeAdapter {

    public SparseArray<Object> args = new SparseArray<>();
    public u owner;

    public MultiTypeAdapter(u owner) {
        this.owner = owner;
    }

    // 仅当该 id 还没有值时才写入
    public MultiTypeAdapter addIfAbsent(int bindId, Object args) {
        Object co = this.args.get(bindId);
        // A stored null counts as absent and can be overwritten. Returns this for chaining.
        if (co == null) {
            this.args.put(bindId, args);
        }
        return this;
    }
}

/*
 * Contract for a registry that pairs content classes with ItemProvider instances: register adds a
 * pair, providers are found by class or by index, both lists can be read whole, and onDestroy ends
 * its use.
 */
package oms.mmc.multitype;

import app.shared.provider.ItemProvider;

import java.util.ArrayList;

/**
 * 内容类型与解析器的注册池
 */
public interface TypePool {


    int indexOf(Class<?> clazz);

    /**
     * 注册解析器
     */
    void register(Class<?> content, ItemProvider provider);


    /**
     * 根据内容 Class 获取解析器
     */
    <T extends ItemProvider> T getProviderByClass(Class<?> clazz);

    /**
     * 根据Index位置，获取解析器
     */
    ItemProvider getProviderByIndex(int index);


    /**
     * 获取所有已注册的内容 Class
     */
    ArrayList<Class<?>> getContents();

    ArrayList<ItemProvider> getProviders();

    void onDestroy();
}

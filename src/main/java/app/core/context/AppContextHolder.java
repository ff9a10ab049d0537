/*
 * Lazily created singleton that copies the application context from ApplicationContextProvider the
 * first time it is requested.
 */
package app.core.context;

import android.content.Context;

import oms.mmc.liba_base.contextprovider.ApplicationContextProvider;

public class AppContextHolder {

    public volatile static AppContextHolder instance;
    public Context context;

    public static AppContextHolder getInstance() {
       // Double-checked locking: the volatile field means another thread sees instance as non-null
       // only once its context has been set.
       if(instance == null){
           synchronized (AppContextHolder.class){
               if(instance == null){
                   // Fails before any holder is created, so a later call can succeed once the
                   // provider has a context.
                   if(ApplicationContextProvider.appContext == null){
                       throw new IllegalStateException("context == null");
                   }
                   AppContextHolder holder = new AppContextHolder();
                   holder.context = ApplicationContextProvider.appContext;
                   instance = holder;
               }
           }
       }
       return instance;
    }
}

/*
 * Process-wide LiveData of ChannelGroups, created lazily by getInstance. It is dropped either by
 * clear or when its last observer is removed, and the next getInstance then returns a new instance
 * without the earlier value.
 */
package state2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;

import app.channel2.ChannelGroups;

public class SingletonLiveData extends LiveData<ChannelGroups> {
        private static SingletonLiveData instance;
        
        private SingletonLiveData(){}

        public static void clear(){
                instance = null;
        }

        public static SingletonLiveData getInstance(){
                if(instance == null){
                        instance = new SingletonLiveData();
                }
                return instance;
        }
        
        @Override
        public void onActive() {
            super.onActive();
        }
        
        @Override
        public void onInactive() {
            super.onInactive();
        }
        
        /**
         * 一个页面有多个observer时，只有全部移除后才清空instance
         * */
        @Override
        public void removeObserver(@NonNull Observer<? super ChannelGroups> observer) {
            super.removeObserver(observer);
            // Removing one of several observers keeps the instance; anyone still holding the old
            // reference keeps a LiveData that getInstance no longer returns.
            if(!hasObservers()) {
                instance = null;
            }
        }
        
        @Override
        public void postValue(ChannelGroups value) {
            super.postValue(value);
        }
        
        @Override
        public void setValue(ChannelGroups value) {
            super.setValue(value);
        }
        
}

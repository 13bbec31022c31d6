package mozilla.components.support.base.feature;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/** Stand-in for Mozilla support-base's feature interface: start()/stop() follow the owner's ON_START/ON_STOP. */
public interface LifecycleAwareFeature extends LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void start();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop();
}

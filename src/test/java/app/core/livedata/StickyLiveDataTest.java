package app.core.livedata;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StickyLiveDataTest {

    @Test
    public void newObserverGetsOnlyValuesSetAfterItRegistered() {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        StickyLiveData<String> data = new StickyLiveData<>();
        data.setValue("before");
        List<String> seen = new ArrayList<>();
        data.observe(owner, seen::add);
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        data.setValue("after");
        assertEquals(List.of("after"), seen);
    }

    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}

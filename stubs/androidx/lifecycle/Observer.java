// Stand-in for androidx.lifecycle Observer: told each new value of a live data it observes.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}

/*
 * Checks three StringHelper helpers in one Robolectric test: sumLength, the putEntry and
 * putEntries map writers, and readInterface on a Parcel.
 */
package app.util.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import c.d.b.a.e.a.k42;
import c.d.b.a.e.a.xh1;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {
    @Test
    public void lengthsMapsAndParcelsFollowTheirRules() {
        // A null first argument does not throw, and with 3 the expected sum is 7.
        assertEquals(7, StringHelper.sumLength(null, 3));

        LinkedHashMap<Object, k42> map = new LinkedHashMap<>();
        xh1 key = new xh1();
        k42 value = new k42();
        // Each call is expected to store only the pair given by its last two arguments, so the map
        // ends with key and "b" and nothing from the earlier arguments.
        StringHelper.putEntries(new xh1(), "first", value, "second", map, key, value);
        StringHelper.putEntry("a", "first", value, "second", map, "b", value);
        assertSame(value, map.get(key));
        assertSame(value, map.get("b"));
        // A null third argument throws a NullPointerException whose message names the fourth
        // argument, and nothing is added, since the size stays 2.
        NullPointerException thrown = assertThrows(NullPointerException.class,
                () -> StringHelper.putEntry("a", "first", null, "second", map, "c", value));
        assertTrue(thrown.getMessage().contains("second"));
        assertEquals(2, map.size());

        IObjectWrapper wrapper = ObjectWrapper.wrap("payload");
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(wrapper.asBinder());
        // Rewinding to position 0 lets readInterface read back the binder just written, so unwrap
        // returns the original string.
        parcel.setDataPosition(0);
        assertEquals("payload", ObjectWrapper.unwrap(StringHelper.readInterface(parcel)));
    }
}

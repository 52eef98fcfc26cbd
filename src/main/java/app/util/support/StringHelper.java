/*
 * Static helpers that build strings from parts. Other routines log and wrap remote errors, read a
 * binder interface from a parcel, and add map entries after passing each argument with its name to
 * d_2.D0. The len arguments only set the builder's starting capacity, so a wrong estimate changes
 * allocation, not the result.
 */
package app.util.support;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import c.d.b.a.b.l.d_2;
import c.d.b.a.e.a.k42;
import c.d.b.a.e.a.xh1;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * String.valueOf turns null into "null", so sumLength(null, 3) returns 7 instead of throwing.
     */
    public static int sumLength(String str, int len) {
        return String.valueOf(str).length() + len;
    }

    /**
     * Logs through d_2.a2, then returns without throwing a new RemoteException that carries
     * neither msg nor t.
     */
    public static RemoteException logRemoteError(String msg, Throwable t){
    	d_2.a2(msg,t);
    	return new RemoteException();
    }

    /**
     * Mutates the caller's builder and returns its whole text, so anything already in str stays in
     * front.
     */
    public static String appendPosition(XmlPullParser parser, StringBuilder str, String suffix) {
        str.append(parser.getPositionDescription());
        str.append(suffix);
        return str.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder concatFour(int len, String prefix1, String prefix2, String prefix3, String prefix4) {
        StringBuilder builder = new StringBuilder(len);
        builder.append(prefix1);
        builder.append(prefix2);
        builder.append(prefix3);
        builder.append(prefix4);
        return builder;
    }

    public static StringBuilder builderOf(String value) {
        return new StringBuilder().append(value);
    }


    /**
     * Both named objects go through d_2.D0 before the put; the key and value are separate
     * arguments from them.
     */
    public static void putEntries(xh1 first,String firstName,k42 second,String secondName,LinkedHashMap map, xh1 key,k42 value){
        d_2.D0(first,firstName);
        d_2.D0(second,secondName);
        map.put(key,value);
    }



    /**
     * Same steps as putEntries, with a String as the first checked object and as the key.
     */
    public static  void putEntry(String first,String firstName,k42 second,String secondName,LinkedHashMap map, String key,k42 value){
        d_2.D0(first,firstName);
        d_2.D0(second,secondName);
        map.put(key,value);
    }

    public static IObjectWrapper readInterface(Parcel parcel){
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled right after the read, so callers must not use it afterwards.
        parcel.recycle();
        return result;
    }

    /**
     * For example, concatWithInt(16, "row", 7) gives "row7"; the int is appended in decimal.
     */
    public static String concatWithInt(int len, String base, int suffix) {
        return new StringBuilder(len).append(base).append(suffix).toString();
    }

    /**
     * For example, concatWithInts(8, "a", 1, "b", 2) gives "a1b2".
     */
    public static String concatWithInts(int len, String base1, int num1, String base2, int num2) {
        return new StringBuilder(len)
                .append(base1)
                .append(num1)
                .append(base2)
                .append(num2)
                .toString();
    }

    public static String concatTwo(int len, String base, String other) {
        return new StringBuilder(len).append(base).append(other).toString();
    }

    public static String concatThree(int len, String base, String mid, String end) {
        return new StringBuilder(len).append(base).append(mid).append(end).toString();
    }

    /**
     * The view's toString text stays in builder as well as being returned.
     */
    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        builder.append(view.toString());
        return builder.toString();
    }

    /**
     * Plain concatenation prints null as "null", so concatStrings(null, "x") gives "nullx".
     */
    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatStrings3(String a, String b, String c) {
        return a + b + c;
    }

}

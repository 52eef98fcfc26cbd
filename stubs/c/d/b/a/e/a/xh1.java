// Stand-in for the Mobile Ads SDK (not served here): a type that StringHelper uses as a map key.
package c.d.b.a.e.a;

public class xh1 {
}

// Stand-in for the Mobile Ads SDK (not served here): a type that StringHelper stores in a map.
package c.d.b.a.e.a;

public class k42 {
}

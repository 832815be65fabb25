package cn.sharesdk.framework.a.b;

import com.mob.MobSDK;

public abstract class c_2 {

    public long e;
    public String f;
    public String g;
    public int h;
    public String i;
    public int j;
    public String k;
    public String l;

    // True once the interval has elapsed (which restarts it), or while the count is below the limit
    public boolean g() {
        int interval = b();
        int maxCount = c();

        long currentTime = System.currentTimeMillis();
        // Example: if e() returns 1000 and now is 4000, time is 3000. With b() at 5000 this is
        // still inside the window, so the result depends on d() against c().
        long time = currentTime - e();

        if (time < interval) {
            return d() >= maxCount ? false : true;
        } else {
            a(currentTime);
            return true;
        }
    }

    @Override
    public String toString() {
        // The value from a() comes first, then ":", then the fields joined by "|". Null fields
        // print as "null".
        return a() + ":" + e + "|" + f + "|" + MobSDK.getAppkey() + "|" + g + "|" + h + "|" + i + "|" + j + "|" + k;
    }

    protected abstract String a();

    protected abstract void a(long currentTime);

    protected abstract int b();

    protected abstract int c();

    protected abstract long d();

    protected abstract long e();

    protected abstract void f();

    public void h() {
        f();
    }

}

// Stand-in for the umeng update SDK's update listener type.
package com.umeng.b;

public interface d {
}

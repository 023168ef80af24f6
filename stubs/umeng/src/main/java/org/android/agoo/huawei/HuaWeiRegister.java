// Stand-in for Umeng push's Huawei vendor channel (org.android.agoo.huawei.HuaWeiRegister): registers nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}

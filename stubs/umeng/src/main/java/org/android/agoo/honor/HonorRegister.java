// Stand-in for Umeng push's Honor vendor channel (org.android.agoo.honor.HonorRegister): registers nothing.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {

    public static void register(Context context) {
    }
}

// Stand-in for the device's identifier provider (a device part, not served): its presence tells the
// SDK that this device offers anonymous ids through MdidSdkHelper.
package com.android.id.impl;

public class IdProviderImpl {
}

/*
 * Remembers the last account and resolution strings given to the ad-report calls in DataCollect.
 */
package com.sdk.collect;

class AdInfo
{
    String mStrAccount;
    String mStrFenbianlv;
}

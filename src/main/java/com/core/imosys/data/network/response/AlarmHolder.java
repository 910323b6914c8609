/*
 * Abstract holder exposing one AlarmItem2, whose only member is a count.
 */
package com.core.imosys.data.network.response;

import com.core.imosys.data.network.model.aqi.AlarmItem2;

public abstract class AlarmHolder {
    public abstract AlarmItem2 getAlarmItem();

}

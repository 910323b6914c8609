/*
 * Adds a phrase and rain and snow probabilities to WeatherSummary's icon and text.
 */
package com.core.imosys.data.network.model.weather;

public abstract class  DayPart extends WeatherSummary{
    public abstract String getPhrase();
    public abstract int getRainProbability();
    public abstract int getSnowProbability();
}

/*
 * Runs a beam floodlight on fuel items through a FuelPower source that is given the current mode.
 * getTicksRemaining reports the source's remaining run ticks.
 */
package pellaren.openmodularlighting.blockentity;

import pellaren.openmodularlighting.energy.FuelPower;
import pellaren.openmodularlighting.energy.LightPower;

/**
 * Burns fuel items for a limited number of ticks.
 */
public class CarbonFloodlightBlockEntity extends BeamFloodlightBlockEntity {

    private final FuelPower power = new FuelPower(this::getMode);

    @Override
    protected LightPower power() {
        return power;
    }

    public int getTicksRemaining() {
        return power.runTicks();
    }
}

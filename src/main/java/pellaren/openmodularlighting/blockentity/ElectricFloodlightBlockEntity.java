/*
 * Runs a beam floodlight on an ElectricPower buffer. Its usage comes from EnergyCost applied to
 * the configured base usage and the current mode. getEnergyStore exposes that buffer's store.
 */
package pellaren.openmodularlighting.blockentity;

import pellaren.omlib.core.energy.EnergyStore;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.core.formula.EnergyCost;
import pellaren.openmodularlighting.energy.ElectricPower;
import pellaren.openmodularlighting.energy.LightPower;

/** A floodlight on an external energy network with an internal power buffer. */
public class ElectricFloodlightBlockEntity extends BeamFloodlightBlockEntity {

    public static final long CAPACITY = ElectricPower.CAPACITY;

    /**
     * The usage is handed over as a supplier that reads the mode and config when called, not as a
     * fixed number.
     */
    private final ElectricPower power = new ElectricPower(
            () -> EnergyCost.floodlight(OMLConfig.get().general.energyUsage, getMode()),
            this::func_70296_d);

    @Override
    protected LightPower power() {
        return power;
    }

    public EnergyStore getEnergyStore() {
        return power.store();
    }
}

package pellaren.openmodularlighting.blockentity;

/**
 * Block entity of a phantom light.
 */
public class PhantomLightBlockEntity extends LightBlockEntity {
}

package pellaren.openmodularlighting.core.light;

import pellaren.openmodularlighting.core.math.Pos;

/** The world as a beam sees it. */
public interface LightWorld {

    /**
     * Asked once per cell a ray reaches. OPAQUE or UNLOADED ends that ray.
     */
    Cell cellAt(Pos pos);
}

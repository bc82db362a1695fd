package pellaren.openmodularlighting.core.light;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pellaren.openmodularlighting.core.math.Pos;

/** The difference between a beam's positions before and after a recast. */
public final class ShapeDiff {

    private final List<Pos> removed;

    private ShapeDiff(List<Pos> removed) {
        this.removed = removed;
    }

    public static ShapeDiff between(Collection<Pos> before, Collection<Pos> after) {
        // Hashed for constant-time lookups. A position repeated in before is reported each time.
        Set<Pos> kept = new HashSet<>(after);
        List<Pos> removed = new ArrayList<>();
        for (Pos pos : before) {
            if (!kept.contains(pos)) {
                removed.add(pos);
            }
        }
        // Only removals: positions new in after are not reported. Before [a, b, c] and after [b,
        // d] give [a, c].
        return new ShapeDiff(removed);
    }

    /** The positions of {@code before} that {@code after} no longer holds, in their order. */
    public List<Pos> removed() {
        return removed;
    }
}

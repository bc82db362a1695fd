/*
 * Integer block coordinates used as map and set keys throughout the beam and light code, so equals
 * and hashCode compare all three coordinates.
 */
package pellaren.openmodularlighting.core.math;

/** An immutable block position (or offset) with value equality. */
public final class Pos {

    private final int x;
    private final int y;
    private final int z;

    public Pos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    public int z() {
        return z;
    }

    /**
     * Returns a new Pos; the receiver is left unchanged.
     */
    public Pos offset(int dx, int dy, int dz) {
        return new Pos(x + dx, y + dy, z + dz);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pos)) {
            return false;
        }
        Pos p = (Pos) o;
        return x == p.x && y == p.y && z == p.z;
    }

    @Override
    public int hashCode() {
        // Example: (1, 2, 3) hashes to (31 + 2) * 31 + 3 = 1026; int overflow just wraps, and
        // equal positions still hash alike.
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}

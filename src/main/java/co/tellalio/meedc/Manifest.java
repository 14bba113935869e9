/*
 * Holds a single permission name as a string constant for code to reference.
 */
package co.tellalio.meedc;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MAPS_RECEIVE="com.ecs.google.maps.v2.actionbarsherlock.permission.MAPS_RECEIVE";
    }
}

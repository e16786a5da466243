/*
 * Pairs each domain airblock status with a display label: toString gives the label, getStatus
 * gives the domain value, and getAirblockStatus maps a domain value back to its constant here.
 */
package selveria.cfmu.chmi.model.env;

import selveria.cfmu.cua.domain.env.AirblockStatus;

public enum ChmiAirblockStatus {

    STATIC("Static", AirblockStatus.STATIC),
    NOT_VALIDATED("Not Validated", AirblockStatus.NOT_VALIDATED),
    ENV_VALIDATED("ENV Validated", AirblockStatus.ENV_VALIDATED),
    EXTERNALLY_VALIDATED("Externally Validated", AirblockStatus.EXTERNALLY_VALIDATED),
    EXTERNALLY_UNUSABLE("Externally Unusable", AirblockStatus.EXTERNALLY_UNUSABLE);

    private String name;
    private AirblockStatus status;

    ChmiAirblockStatus(String name, AirblockStatus status) {
        this.name = name;
        this.status = status;
    }

    public String toString() {
        return name;
    }

    public AirblockStatus getStatus() {
        return status;
    }

    public static ChmiAirblockStatus getAirblockStatus(AirblockStatus status) {
        // Lookup goes by constant name, so each domain constant needs a constant of the same name
        // here. An unmatched name makes valueOf throw IllegalArgumentException, and a null status
        // throws NullPointerException.
        return ChmiAirblockStatus.valueOf(status.name());
    }

}

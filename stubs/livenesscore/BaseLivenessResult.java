// Stand-in for the liveness maker's face engine library, which no registry serves: a detection's
// result, handed back through an Intent.
package livenesscore;

import java.io.Serializable;

public class BaseLivenessResult implements Serializable {

    private String livenessId;

    public String getLivenessId() {
        return livenessId;
    }

    public void setLivenessId(String livenessId) {
        this.livenessId = livenessId;
    }
}

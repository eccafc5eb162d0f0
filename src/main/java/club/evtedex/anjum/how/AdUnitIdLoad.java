/*
 * Supplies a fixed banner ad unit id string through getAdUnitId; both branches of the local
 * setTest check return that same string.
 */
package club.evtedex.anjum.how;

public class AdUnitIdLoad {
    public AdUnitIdLoad() {

    }
    public String getAdUnitId(){
        Boolean setTest = false;
        String adBanner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        if (setTest){
            return adBanner;
        }else {
            return adBanner;
        }
    }
}

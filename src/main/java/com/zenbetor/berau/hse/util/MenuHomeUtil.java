/*
 * Maps a home-menu module key to the resource id of its icon, matching keys exactly and
 * case-sensitively. Keys without an icon get 0, which is never a valid resource id, so callers can
 * test for it.
 */
package com.zenbetor.berau.hse.util;

import com.zenbetor.berau.hse.R;

public class MenuHomeUtil {

   /**
    * module must not be null, because a switch on a null String throws NullPointerException.
    */
   public static int getIcon(String module){
       switch (module) {
           // beObservationCritical and historyOAK fall through to share one icon.
           case "beObservationCritical":
           case "historyOAK":
               return R.drawable.ic_obsareakritis_news;
           case "beObeservation":
               return R.drawable.ic_beobs_news;
           case "beHazard":
               return R.drawable.ic_hazard_news;
           case "beLearning":
               return R.drawable.ic_belearning_news;
           case "beEnviro":
               return R.drawable.ic_beenviro_news;
           case "beEvent":
               return R.drawable.ic_beevent_news;
           case "beCoaching":
               return R.drawable.ic_becoaching_news;
           case "beGems":
               return R.drawable.ic_begems;
           case "beVaccine":
               return R.drawable.ic_vaccine_news;
           case "beSurvey":
               return R.drawable.ic_besurvey_news;
           case "monitoringSbs":
               return R.drawable.ic_monitoringsbs_news;
           case "historyCoaching":
               return R.drawable.ic_riwayatcoach_news;
           case "beRecord":
               return R.drawable.ic_berecordmodul_news;
           // This key is the only one that resolves to a mipmap rather than a drawable.
           case "menuLokasi":
               return R.mipmap.map;
           case "beCommissioning":
               return R.drawable.ic_commissioning_news;
           case "beInspection":
               return R.drawable.ic_inspection_news;
           case "beSIB":
               return R.drawable.ic_suratizinbekerja_news;
           case "beCamera":
               return R.drawable.ic_be_camera;
           case "menuWebinar":
               return R.drawable.ic_webinar_news;
           case "beSap":
               return R.drawable.ic_be_draft;
           case "menuMonitoringPJA":
               return  R.drawable.ic_monitoring_pja_news;
           case "menuAll":
               return  R.drawable.ic_all_category;
           default:
               return 0;
       }
   }
}

/*
 * Holds three optional lists of SSParameterVO (contact-us, visit-us and supported third-party
 * services), converted from an AppContentConfigDAO. The DAO constructor creates a new ArrayList
 * for a list only when the DAO's matching list is non-null. It then wraps each ParameterDAO
 * element in a new SSParameterVO through the static add helpers. A list that is null in the DAO
 * stays null here, so getters can return null, while an empty DAO list gives an empty list. The
 * setters replace the list reference, and the no-argument constructor leaves all three lists null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AppContentConfigDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO;

public class AppContentConfigVO {
   private List<SSParameterVO> contactUsList;
   private List<SSParameterVO> visitUsList;
   private List<SSParameterVO> supported3rdPartyServiceList;

   public AppContentConfigVO() {
   }

   public final List<SSParameterVO> getContactUsList() {
      return this.contactUsList;
   }

   public final void setContactUsList(List<SSParameterVO> contactUsList) {
      try {
         this.contactUsList = contactUsList;
      } catch (WalletCollectionException ignored) {
         ;
      }
   }

   public final List<SSParameterVO> getSupported3rdPartyServiceList() {
      return this.supported3rdPartyServiceList;
   }

   public final void setSupported3rdPartyServiceList(List<SSParameterVO> supported3rdPartyServiceList) {
      try {
         this.supported3rdPartyServiceList = supported3rdPartyServiceList;
      } catch (WalletCollectionException ignored) {
         ;
      }
   }

   public final List<SSParameterVO> getVisitUsList() {
      return this.visitUsList;
   }

   public final void setVisitUsList(List<SSParameterVO> visitUsList) {
      try {
         this.visitUsList = visitUsList;
      } catch (WalletCollectionException ignored) {
         ;
      }
   }

   /**
    * Appends only when the target list exists. The constructor allocates the list before
    * iterating, so on that path the element is always added.
    */
   private static final void addContactUs(AppContentConfigVO config, ParameterDAO parameter) {
      List<SSParameterVO> list = config.contactUsList;
      if (list != null) {
         list.add(new SSParameterVO(parameter));
      }

   }

   private static final void addSupported3rdPartyService(AppContentConfigVO config, ParameterDAO parameter) {
      try {
         List<SSParameterVO> list = config.supported3rdPartyServiceList;
         if (list != null) {
            list.add(new SSParameterVO(parameter));
         }
      } catch (WalletCollectionException ignored) {
         ;
      }

   }

   private static final void addVisitUs(AppContentConfigVO config, ParameterDAO parameter) {
      try {
         List<SSParameterVO> list = config.visitUsList;
         if (list != null) {
            list.add(new SSParameterVO(parameter));
         }
      } catch (WalletCollectionException ignored) {
         ;
      }

   }

   public AppContentConfigVO(AppContentConfigDAO dao) {
      super();
      // A null DAO leaves the same all-null state as the no-argument constructor.
      if (dao != null) {
         if (dao.getContactUsList() != null) {
            this.contactUsList = new ArrayList<>();
            // The DAO getter is read a second time; the list built here keeps the DAO's order and
            // holds one SSParameterVO per element, duplicates included.
            List contactUs = dao.getContactUsList();
            if (contactUs != null) {
               contactUs.forEach((Consumer<ParameterDAO>) parameter -> addContactUs(AppContentConfigVO.this, parameter));
            }
         }

         // Same pattern as contact-us: the list is allocated only when the DAO has one, then
         // filled element by element.
         if (dao.getVisitUsList() != null) {
            this.visitUsList = new ArrayList<>();
            List visitUs = dao.getVisitUsList();
            if (visitUs != null) {
               visitUs.forEach((Consumer<ParameterDAO>) parameter -> addVisitUs(AppContentConfigVO.this, parameter));
            }
         }

         // Same pattern again for supported third-party services.
         if (dao.getSupported3rdPartyServiceList() != null) {
            this.supported3rdPartyServiceList = new ArrayList<>();
            List supportedServices = dao.getSupported3rdPartyServiceList();
            if (supportedServices != null) {
               supportedServices.forEach((Consumer<ParameterDAO>) parameter -> addSupported3rdPartyService(AppContentConfigVO.this, parameter));
            }
         }
      }

   }
}

/*
 * Builds a mutable holder of Ecom settings from an EcomConfigDAO: two boolean flags and two lists
 * of VOs, each VO made from one DAO element. The constructor copies the flags first. For each DAO
 * list that is non-null, it creates a fresh ArrayList and fills it through a private static add
 * helper. A null DAO, like the no-argument constructor, leaves the flags false and the lists null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomMethodDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.GatewayTypeConfigDAO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSEcomMethodVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSGatewayTypeConfigVO;

public class EcomConfigModel {
    private boolean spendingPassthroughEnabled;

    private boolean bindCardEnabled;

    private List<SSEcomMethodVO> ecomMethods;

    private List<SSGatewayTypeConfigVO> gatewayTypeConfigs;

    public final boolean isBindCardEnabled() {
        return this.bindCardEnabled;
    }

    public final boolean isSpendingPassthroughEnabled() {
        return this.spendingPassthroughEnabled;
    }

    public EcomConfigModel(EcomConfigDAO ecomConfigDAO) {
        if (ecomConfigDAO != null) {
            this.spendingPassthroughEnabled = ecomConfigDAO.isSpendingPassthroughEnabled();
            this.bindCardEnabled = ecomConfigDAO.isBindCardEnabled();
            // A null DAO list leaves ecomMethods null, but an empty one gives an empty ArrayList,
            // so callers must tell the two apart; three DAO entries give three SSEcomMethodVO in
            // the same order.
            if (ecomConfigDAO.getEcomMethodList() != null) {
                this.ecomMethods = new ArrayList<>();
                // The raw list is cast element by element to EcomMethodDAO through the lambda, so
                // an element of another type fails with ClassCastException during construction.
                List ecomMethodList = ecomConfigDAO.getEcomMethodList();
                if (ecomMethodList != null)
                    ecomMethodList.forEach((Consumer<EcomMethodDAO>) element -> addEcomMethod(this, element));
            }
            // Same rule as the method list: null stays null, and empty becomes an empty list of
            // SSGatewayTypeConfigVO.
            if (ecomConfigDAO.getGatewayTypeConfigList() != null) {
                this.gatewayTypeConfigs = new ArrayList<>();
                List gatewayTypeConfigList = ecomConfigDAO.getGatewayTypeConfigList();
                if (gatewayTypeConfigList != null)
                    gatewayTypeConfigList.forEach((Consumer<GatewayTypeConfigDAO>) element -> addGatewayTypeConfig(this, element));
            }
        }
    }

    /**
     * Returns the field itself, not a copy, so changes made through the returned list show in this
     * model; it may be null.
     */
    public final List<SSEcomMethodVO> getEcomMethods() {
        return this.ecomMethods;
    }

    public final List<SSGatewayTypeConfigVO> getGatewayTypeConfigs() {
        return this.gatewayTypeConfigs;
    }

    /**
     * The setters assign with no checks, and the list setters accept null or a list the caller
     * still shares.
     */
    public final void setBindCardEnabled(boolean bindCardEnabled) {
        try {
            this.bindCardEnabled = bindCardEnabled;
        } catch (WalletFaultPewter walletFaultPewter) {
        }
    }

    public final void setEcomMethods(List<SSEcomMethodVO> ecomMethods) {
        try {
            this.ecomMethods = ecomMethods;
        } catch (WalletFaultPewter walletFaultPewter) {
        }
    }

    public final void setGatewayTypeConfigs(List<SSGatewayTypeConfigVO> gatewayTypeConfigs) {
        try {
            this.gatewayTypeConfigs = gatewayTypeConfigs;
        } catch (WalletFaultPewter walletFaultPewter) {
        }
    }

    public final void setSpendingPassthroughEnabled(boolean spendingPassthroughEnabled) {
        try {
            this.spendingPassthroughEnabled = spendingPassthroughEnabled;
        } catch (WalletFaultPewter walletFaultPewter) {
        }
    }

    /**
     * Called only from the constructor after the list has been created, so the null check passes
     * there; each DAO is wrapped in one new SSEcomMethodVO and appended at the end.
     */
    private static void addEcomMethod(EcomConfigModel model, EcomMethodDAO ecomMethodDAO) {
        List<SSEcomMethodVO> ecomMethods = model.ecomMethods;
        if (ecomMethods != null) {
            ecomMethods.add(new SSEcomMethodVO(ecomMethodDAO));
        }
    }

    private static void addGatewayTypeConfig(EcomConfigModel model, GatewayTypeConfigDAO gatewayTypeConfigDAO) {
        List<SSGatewayTypeConfigVO> gatewayTypeConfigs = model.gatewayTypeConfigs;
        if (gatewayTypeConfigs != null) {
            gatewayTypeConfigs.add(new SSGatewayTypeConfigVO(gatewayTypeConfigDAO));
        }
    }

    /**
     * Leaves both flags false and both lists null until the setters are called.
     */
    public EcomConfigModel() {
    }
}

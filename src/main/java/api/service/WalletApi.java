/*
 * Declares the Retrofit calls for the wallet: reading balances, accounts and cards, paying
 * deposits and contracts, and starting and checking recharges through several channels. Each
 * method returns a cold RxJava Observable of the server's Response wrapper. Writes go as @Body
 * builders serialized by the converter, and reads go as query values. Every path has a "%s"
 * segment that Retrofit does not fill from the parameters.
 */
package api.service;

/**
 * Wallet, bank cards, deposits, recharges, bonuses and contract payments.
 */
public interface WalletApi {

    /**
     * The card data goes only in the body builder, and the reply is the card as stored.
     */
    @retrofit2.http.POST("wallet/%s/addbankcard")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.BankCard>> addBankCard(@retrofit2.http.Body im.zuber.android.api.params.wallet.BankCardParamBuilder param);

    /**
     * Each recharge channel (aliPayRecharge, wechatPayRecharge and rechargeByYizhifu) has its own
     * builder and its own result type.
     */
    @retrofit2.http.POST("wallet/%s/alipayrecharge")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.AliPayRecharge>> aliPayRecharge(@retrofit2.http.Body im.zuber.android.api.params.wallet.AliPayRechargeParamBuilder builder);

    /**
     * checkRecharge and getRechargeResult both send an "id" query and decode PayRechargeResult.
     * The id is an Object written with toString, and a null id is left out entirely.
     */
    @retrofit2.http.GET("wallet/%s/checkrecharge")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.PayRechargeResult>> checkRecharge(@retrofit2.http.Query("id") Object id);

    /**
     * Returns the same BankWallet type as getBankWallet and getWallet, but from its own path.
     */
    @retrofit2.http.GET("wallet/%s/checksecurity")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.BankWallet>> checkSecurity();

    @retrofit2.http.DELETE("wallet/%s/deletebankcard")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> deleteBankCard();

    /**
     * deposit and depositAgain take different builders but both answer with a DepositDetail.
     */
    @retrofit2.http.POST("wallet/%s/deposit")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.DepositDetail>> deposit(@retrofit2.http.Body im.zuber.android.api.params.wallet.DepositParamBuilder depositParam);

    @retrofit2.http.POST("wallet/%s/depositagain")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.DepositDetail>> depositAgain(@retrofit2.http.Body im.zuber.android.api.params.wallet.DepositAgainParamBuilder depositAgainParam);

    /**
     * amount is a primitive double, always sent in Double.toString form: 100 goes out as "100.0".
     * The reply is a list of estimates.
     */
    @retrofit2.http.GET("wallet/%s/estimaterecharge")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.bank.Rechargeestimate>>> estimateRecharge(@retrofit2.http.Query("amount") double amount);

    /**
     * getBankAccount, getMyBankAccount and getRechargeAccount all decode into MyZuberBankAccount;
     * only the path differs.
     */
    @retrofit2.http.GET("wallet/%s/bankaccount")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.MyZuberBankAccount>> getBankAccount();

    /**
     * The check is named by trade_number, and a null value is omitted.
     */
    @retrofit2.http.GET("wallet/%s/bankcheck")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.BankCheck>> getBankCheck(@retrofit2.http.Query("trade_number") String tradeNumber);

    /**
     * Paged by a "sequence" cursor string, unlike getBonuses, which sends a page value. A null
     * sequence is omitted.
     */
    @retrofit2.http.GET("wallet/%s/bankchecklist")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.bank.BankCheck>>> getBankCheckList(@retrofit2.http.Query("sequence") String sequence);

    /**
     * Returns bare names as strings, with no wrapper type per bank.
     */
    @retrofit2.http.GET("wallet/%s/banknames")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<String>>> getBankNames();

    @retrofit2.http.GET("wallet/%s/banksetting")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.BankSetting>> getBankSetting();

    @retrofit2.http.GET("wallet/%s/bankwallet")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.BankWallet>> getBankWallet();

    /**
     * Takes no parameters, and the items come back as a plain list, not paged.
     */
    @retrofit2.http.GET("wallet/%s/bonusbuyitems")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.user.BonusBuyItem>>> getBonusBuyItems();

    /**
     * page is an Object written with toString, and null drops it from the query.
     */
    @retrofit2.http.GET("wallet/%s/bonuses")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.user.Bonuses>>> getBonuses(@retrofit2.http.Query("page") Object page);

    /**
     * Returns ResultItems, not PageResult. contract_id and type are primitives, so both are always
     * sent.
     */
    @retrofit2.http.GET("wallet/%s/contractpays")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.ResultItems<im.zuber.android.beans.dto.contracts.ContractPay>>> getContractPays(@retrofit2.http.Query("contract_id") long contractId, @retrofit2.http.Query("type") int type);

    @retrofit2.http.GET("wallet/%s/defaultbankcard")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.BankCard>> getDefaultBankCard();

    /**
     * deposit_id is a primitive long and is always sent, 0 included, while a null order_sn is
     * dropped.
     */
    @retrofit2.http.GET("wallet/%s/depositdetail")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.DepositDetail>> getDepositDetail(@retrofit2.http.Query("deposit_id") long depositId, @retrofit2.http.Query("order_sn") String orderSn);

    @retrofit2.http.GET("wallet/%s/depositinfo")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.DepositInfo>> getDepositInfo();

    /**
     * Uses the same sequence-cursor paging as getBankCheckList.
     */
    @retrofit2.http.GET("wallet/%s/depositlist")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.bank.DepositDetail>>> getDepositList(@retrofit2.http.Query("sequence") String sequence);


    @retrofit2.http.GET("wallet/%s/mybankaccount")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.MyZuberBankAccount>> getMyBankAccount();

    @retrofit2.http.GET("wallet/%s/rechargeaccount")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.MyZuberBankAccount>> getRechargeAccount();

    @retrofit2.http.GET("wallet/%s/rechargeresult")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.PayRechargeResult>> getRechargeResult(@retrofit2.http.Query("id") Object id);

    @retrofit2.http.GET("wallet/%s/wallet")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.BankWallet>> getWallet();

    /**
     * payBackToTenant, payContract and payOtherExpenses take the same ContractPayParamBuilder and
     * return ContractPay; only the path tells the server which payment it is.
     */
    @retrofit2.http.POST("wallet/%s/paybacktotenant")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.ContractPay>> payBackToTenant(@retrofit2.http.Body im.zuber.android.api.params.contracts.ContractPayParamBuilder builder);

    @retrofit2.http.POST("wallet/%s/paycontract")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.ContractPay>> payContract(@retrofit2.http.Body im.zuber.android.api.params.contracts.ContractPayParamBuilder builder);

    @retrofit2.http.POST("wallet/%s/payotherexpenses")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.ContractPay>> payOtherExpenses(@retrofit2.http.Body im.zuber.android.api.params.contracts.ContractPayParamBuilder builder);

    /**
     * Answers with a QRScanPayRechargeResult, unlike the other recharge calls.
     */
    @retrofit2.http.POST("wallet/%s/rechargebyyizhifu")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.QRScanPayRechargeResult>> rechargeByYizhifu(@retrofit2.http.Body im.zuber.android.api.params.wallet.BankYizhifuParamBuilder paramBuilder);

    @retrofit2.http.POST("wallet/%s/wechatpayrecharge")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bank.WeChatPayRecharge>> wechatPayRecharge(@retrofit2.http.Body im.zuber.android.api.params.wallet.WechatPayRechargeParamBuilder builder);
}

/*
 * Connects payment screens to the wallet, payment and company APIs and exposes each remote result
 * as LiveData for the screens to observe. Each request method launches a coroutine in
 * viewModelScope. It first posts a loading Resource wrapped in Event, then forwards every Resource
 * that the API's flow emits. Several requests share one channel: bank uploads, bank details,
 * payment lists, gateway details and transaction details all write paymentDetailResult. The plain
 * and sub-merchant payment starts all write initPaymentResult. A screen observing a shared channel
 * must know which request it issued, because overlapping calls interleave their emissions.
 */
package com.fenrelia.app.telvitra.presentation.ui.payment

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.telvitra.api.CompanyApi
import app.telvitra.api.PaymentApi
import app.telvitra.api.WalletApi
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.telvitra.data.remote.requests.BankDetailsForm
import com.fenrelia.app.telvitra.data.remote.requests.UserProPaymentRequest
import app.response.PaymentConfigResponse
import app.response.PaymentResponse
import app.response.WalletResponse
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class PaymentViewModel constructor(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val walletRepository: WalletApi,
    private val paymentRepository: PaymentApi,
    private val companyRepository: CompanyApi
) :
    ViewModel(), LifecycleObserver {
    /**
     * Only getWalletTransaction writes this, and it starts empty, so observers see nothing until
     * that method runs.
     */
    private val _walletTransactionResult =
        MutableLiveData<Event<Resource<WalletResponse>>>()
    val walletTransactionResult: LiveData<Event<Resource<WalletResponse>>>
        get() = _walletTransactionResult

    /**
     * This is kept apart from the transaction channel, so a balance request and a transaction
     * request can run together without replacing each other's loading or result values.
     */
    private val _walletBalanceResult =
        MutableLiveData<Event<Resource<WalletResponse>>>()
    val walletBalanceResult: LiveData<Event<Resource<WalletResponse>>>
        get() = _walletBalanceResult

    /**
     * This is public and mutable, and this class never writes it, so its values are set and read
     * by outside callers.
     */
    val sendRazorPaySuccessResponse: MutableLiveData<String> = MutableLiveData()
    /**
     * initPayment, initialiseSubMerchantPayment and initialiseSubMerchantPaymentLink all write
     * this, so a newer start's loading value hides an older start's result.
     */
    private val _initPaymentResult =
        MutableLiveData<Event<Resource<PaymentResponse>>>()
    val initPaymentResult: LiveData<Event<Resource<PaymentResponse>>>
        get() = _initPaymentResult
    /**
     * Seven request methods write this channel, so any of them posting loading replaces whatever
     * result another one delivered earlier.
     */
    private val _paymentDetailResult =
        MutableLiveData<Event<Resource<PaymentResponse>>>()
    val paymentDetailResult: LiveData<Event<Resource<PaymentResponse>>>
        get() = _paymentDetailResult

    /**
     * Like sendRazorPaySuccessResponse, this is mutable from outside, and nothing in this class
     * sets it.
     */
    val getInitiatedTransactions : MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    /**
     * The only way to read this is getPaymentConfigDetailsResult, not a property getter.
     */
    private val _getPaymentConfigKeyDetails =
        MutableLiveData<Event<Resource<PaymentConfigResponse>>>()


    fun uploadBankAccountDocument(companyId: Long, file: File, fileName: String) {
        val reqFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        // MultipartBody.Part is used to send also the actual file name
        val params = MultipartBody.Part.createFormData("file", fileName, reqFile)
        // viewModelScope runs on the main dispatcher, which allows direct value assignment.
        // Posting loading before collect lets the UI show progress before the first emission
        // arrives.
        viewModelScope.launch {
            _paymentDetailResult.value = Event(Resource.loading(null))
            // collect suspends until the flow completes, and the coroutine is cancelled when the
            // ViewModel is cleared, so no late value reaches a dead screen.
            paymentRepository.uploadBankAccountDocument(companyId, params).collect {
                _paymentDetailResult.value = Event(it)
            }
        }
    }

    fun addBankAccountDetails(bankDetailsForm: BankDetailsForm) {
        viewModelScope.launch {
            _paymentDetailResult.value = Event(Resource.loading(null))
            paymentRepository.addVendorBankDetails(bankDetailsForm).collect {
                _paymentDetailResult.value = Event(it)
            }
        }
    }
    /**
     * The user's payments arrive on the same channel as the company and job payment lists, so
     * observers cannot tell these lists apart by source.
     */
    fun getAllPayments( userId: Long) {
        viewModelScope.launch {
            _paymentDetailResult.value = Event(Resource.loading(null))
            paymentRepository.getAllPayments(userId).collect {
                _paymentDetailResult.value = Event(it)
            }
        }
    }
    /**
     * This is the only method that writes _getPaymentConfigKeyDetails, so that channel reflects
     * only the latest config request.
     */
    fun getPaymentConfigsKeysDetails(){
        viewModelScope.launch {
            _getPaymentConfigKeyDetails.value = Event(Resource.loading(null))
            companyRepository.getPaymentConfigKeyDetails().collect(){
                _getPaymentConfigKeyDetails.value = Event(it)
            }
        }
    }
    fun getPaymentConfigDetailsResult(): LiveData<Event<Resource<PaymentConfigResponse>>> {
        return _getPaymentConfigKeyDetails
    }

    fun getPaymentGatewayDetails(companyId : Long) {
        viewModelScope.launch {
            _paymentDetailResult.value = Event(Resource.loading(null))
            paymentRepository.getPaymentGatewayDetailsByProId(companyId).collect {
                _paymentDetailResult.value = Event(it)
            }
        }
    }

    fun getPaymentsForCompany(companyId: Long){
        viewModelScope.launch {
            _paymentDetailResult.value = Event(Resource.loading(null))
            paymentRepository.getPaymentsForCompany(companyId).collect {
                _paymentDetailResult.value = Event(it)
            }
        }
    }

    fun getPaymentsForJob(jobId: Long){
        viewModelScope.launch {
            _paymentDetailResult.value = Event(Resource.loading(null))
            paymentRepository.getAllPaymentsForJob(jobId).collect {
                _paymentDetailResult.value = Event(it)
            }
        }
    }

    /**
     * A request for one companyId followed by one for another can leave the first company's
     * balance showing if its response arrives last.
     */
    fun getWalletBalance(companyId: Long) {
        viewModelScope.launch {
            _walletBalanceResult.value = Event(Resource.loading(null))
            walletRepository.getWalletBalance(companyId).collect {
                _walletBalanceResult.value = Event(it)
            }
        }
    }

    fun getWalletTransaction(companyId: Long) {
        viewModelScope.launch {
            _walletTransactionResult.value = Event(Resource.loading(null))
            walletRepository.getWalletTransaction(companyId).collect {
                _walletTransactionResult.value = Event(it)
            }
        }
    }

    /**
     * The repository takes amount before orderId, so the arguments are reordered: initPayment(5,
     * "ord_1", 250.0, mode, platform) passes (5, 250.0, "ord_1", mode, platform).
     */
    fun initPayment(companyId: Long, orderId: String, amount: Double,paymentMode :String, platformType :String) {
        viewModelScope.launch {
            _initPaymentResult.value = Event(Resource.loading(null))
            paymentRepository.initPayment(companyId, amount, orderId, paymentMode,platformType).collect {
                _initPaymentResult.value = Event(it)
            }
        }
    }

    fun initialiseSubMerchantPayment(paymentRequest: UserProPaymentRequest) {
        viewModelScope.launch {
            _initPaymentResult.value = Event(Resource.loading(null))
            paymentRepository.initiateSubMerchantPayment(paymentRequest).collect {
                _initPaymentResult.value = Event(it)
            }
        }
    }
    /**
     * This is the same as initialiseSubMerchantPayment except that platformType is forwarded, and
     * both deliver into initPaymentResult.
     */
    fun initialiseSubMerchantPaymentLink(paymentRequest: UserProPaymentRequest, platformType: String) {
        viewModelScope.launch {
            _initPaymentResult.value = Event(Resource.loading(null))
            paymentRepository.initiateSubMerchantPaymentLink(paymentRequest,platformType).collect {
                _initPaymentResult.value = Event(it)
            }
        }
    }
    /**
     * The transaction is looked up by transactionId, orderId and paymentMode. Its detail shares
     * paymentDetailResult with the list calls, so a list load started afterwards replaces it.
     */
    fun paymentTransactionDetail(userId: Long, transactionId: Long, orderId: String, paymentMode: String) {
        viewModelScope.launch {
            _paymentDetailResult.value = Event(Resource.loading(null))
            paymentRepository.transactionDetail(transactionId, orderId, paymentMode).collect {
                _paymentDetailResult.value = Event(it)
            }
        }
    }
}

/*
 * Builds the CellRepository for event transactions as an EventRepositoryImpl. Its only dependency
 * taken from the container is the EventRemoteDataSource, and every mapper is constructed inline.
 * Nested constructors form the mapper trees: concrete mappers sit at the leaves, and
 * ItemListMapper, MapperWrapper and CreditCardRepositoryWrapper wrap them. Each PagedListMapper
 * pairs a wrapped mapper with its own new PagingStrategy. Because the object is a (Scope,
 * ParametersHolder) function, Koin can call it as a definition, and each call produces a complete
 * new mapper graph.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.EventRemoteDataSource
import br.com.velrerix.data.repository.EventRepositoryImpl
import event.EventTransactionAddressMapper
import event.EventTransactionAmountMapper
import event.EventTransactionBuyerMapper
import event.EventTransactionCouponMapper
import event.EventTransactionInstallmentMapper
import event.EventTransactionItemMapper
import event.EventTransactionItemRequestMapper
import event.EventTransactionPaymentMethodMapper
import event.EventTransactionPriceMapper
import event.EventTransactionRefundMapper
import app.mapper.EventTransactionRequestMapper
import app.mapper.EventTransactionResponseMapper
import event.EventTransactionStatusMapper
import event.EventTransactionTicketAdditionalInfoListMapper
import app.mapper.EventTransactionTicketAdditionalInfoMapper
import event.EventTransactionTicketCollectionMapper
import event.EventTransactionTicketListMapper
import app.mapper.EventTransactionTicketMapper
import event.EventTransactionTicketSeatListMapper
import event.EventTransactionTicketSeatMapper
import event.EventTransactionTicketTypeMapper
import event.EventTransactionTypeMapper
import mapper.CreditCardRepositoryWrapper
import mapper.ItemListMapper
import mapper.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paging.PagedListMapper
import paging.PagingStrategy
import payment.PaymentDataMapper
import repository.CellRepository
import user.EventTransactionPersonMapper
import user.EventTransactionUserMapper

/**
 * The result type is CellRepository, so consumers reach EventRepositoryImpl only through that
 * interface. Parameters passed at injection time are never read.
 */
internal object EventRepositoryDefinition : Function2<Scope, ParametersHolder, CellRepository> {
    /**
     * scope.get<EventRemoteDataSource>() is the one container lookup, and it fails if no
     * EventRemoteDataSource definition, such as EventRemoteDataSourceDefinition, is registered.
     * Nothing is stored on the object, so two calls yield two repositories with separate mapper
     * instances. EventTransactionTicketTypeMapper is also wrapped differently in two places:
     * ItemListMapper inside the ticket list mapper, but MapperWrapper inside the installment
     * mapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellRepository {
        // The item-request tree appears twice: inside transactionGetListMapper and again as
        // transactionItemRequestMapper. The additional-info list tree also appears twice: in
        // transactionAdditionalInfoEventListMapper and inside EventTransactionResponseMapper. Each
        // copy is a distinct object, so editing one copy leaves the other unchanged. The wrapping
        // also differs between them: EventTransactionItemMapper sits in ItemListMapper within the
        // item-request tree but in MapperWrapper within the additional-info tree.
        // PaymentDataMapper is built separately for transactionPaymentMethodMapper and for the
        // response mapper.
        return EventRepositoryImpl(
            remoteDataSource = scope.get<EventRemoteDataSource>(),
            transactionGetListMapper = PagedListMapper(
                strategy = PagingStrategy(),
                mapper = ItemListMapper(
                    EventTransactionItemRequestMapper(
                        statusMapper = ItemListMapper(EventTransactionStatusMapper()),
                        typeMapper = ItemListMapper(EventTransactionTypeMapper()),
                        itemMapper = ItemListMapper(EventTransactionItemMapper()),
                        priceMapper = ItemListMapper(EventTransactionPriceMapper()),
                        userMapper = MapperWrapper(EventTransactionUserMapper()),
                        ticketCollectionMapper = ItemListMapper(
                            EventTransactionTicketCollectionMapper(
                                ticketListMapper = MapperWrapper(
                                    EventTransactionTicketListMapper(
                                        ticketTypeMapper = ItemListMapper(
                                            EventTransactionTicketTypeMapper()
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            ),
            transactionItemRequestMapper = EventTransactionItemRequestMapper(
                statusMapper = ItemListMapper(EventTransactionStatusMapper()),
                typeMapper = ItemListMapper(EventTransactionTypeMapper()),
                itemMapper = ItemListMapper(EventTransactionItemMapper()),
                priceMapper = ItemListMapper(EventTransactionPriceMapper()),
                userMapper = MapperWrapper(EventTransactionUserMapper()),
                ticketCollectionMapper = ItemListMapper(
                    EventTransactionTicketCollectionMapper(
                        ticketListMapper = MapperWrapper(
                            EventTransactionTicketListMapper(
                                ticketTypeMapper = ItemListMapper(EventTransactionTicketTypeMapper())
                            )
                        )
                    )
                )
            ),
            transactionAmountListMapper = PagedListMapper(
                strategy = PagingStrategy(),
                mapper = ItemListMapper(EventTransactionAmountMapper())
            ),
            transactionCouponMapper = EventTransactionCouponMapper(),
            transactionBuyerMapper = EventTransactionBuyerMapper(),
            transactionAdditionalInfoEventListMapper = PagedListMapper(
                strategy = PagingStrategy(),
                mapper = ItemListMapper(
                    EventTransactionTicketAdditionalInfoListMapper(
                        refundMapper = MapperWrapper(EventTransactionRefundMapper()),
                        itemMapper = MapperWrapper(EventTransactionItemMapper()),
                        seatListMapper = MapperWrapper(
                            EventTransactionTicketSeatListMapper(
                                seatMapper = MapperWrapper(EventTransactionTicketSeatMapper())
                            )
                        ),
                        addressMapper = MapperWrapper(EventTransactionAddressMapper())
                    )
                )
            ),
            transactionCreateRequestMapper = EventTransactionRequestMapper(
                ticketMapper = CreditCardRepositoryWrapper(
                    EventTransactionTicketMapper(
                        additionalInfoMapper = CreditCardRepositoryWrapper(
                            EventTransactionTicketAdditionalInfoMapper()
                        )
                    )
                ),
                personMapper = MapperWrapper(EventTransactionPersonMapper())
            ),
            transactionInstallmentMapper = EventTransactionInstallmentMapper(
                ticketTypeListMapper = MapperWrapper(EventTransactionTicketTypeMapper())
            ),
            transactionPaymentMethodMapper = EventTransactionPaymentMethodMapper(
                methodMapper = PaymentDataMapper()
            ),
            transactionEventInterestListMapper = PagedListMapper(
                PagingStrategy(),
                ItemListMapper(
                    EventTransactionResponseMapper(
                        additionalInfoMapper = ItemListMapper(
                            EventTransactionTicketAdditionalInfoListMapper(
                                refundMapper = MapperWrapper(EventTransactionRefundMapper()),
                                itemMapper = MapperWrapper(EventTransactionItemMapper()),
                                seatListMapper = MapperWrapper(
                                    EventTransactionTicketSeatListMapper(
                                        seatMapper = MapperWrapper(EventTransactionTicketSeatMapper())
                                    )
                                ),
                                addressMapper = MapperWrapper(EventTransactionAddressMapper())
                            )
                        ),
                        ticketSeatListMapper = MapperWrapper(
                            EventTransactionTicketSeatListMapper(
                                seatMapper = MapperWrapper(EventTransactionTicketSeatMapper())
                            )
                        ),
                        methodMapper = PaymentDataMapper()
                    )
                )
            )
        )
    }
}

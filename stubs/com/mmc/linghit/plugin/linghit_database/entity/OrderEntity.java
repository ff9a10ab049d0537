package com.mmc.linghit.plugin.linghit_database.entity;

/**
 * Stand-in for the maker database plugin's order entity, table ORDER_ENTITY: an order id tied to
 * a stored contact.
 */
public class OrderEntity {
    private Long id;
    private String orderId;
    private String contactId;

    public OrderEntity() {
    }

    public OrderEntity(Long id, String orderId, String contactId) {
        this.id = id;
        this.orderId = orderId;
        this.contactId = contactId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }
}

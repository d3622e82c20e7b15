/*
 * Holds a scanned identity document's fields as plain strings, and any field left unset stays
 * null.
 */
package scandata;

/** A scanned identity document's fields. */
public final class MetadataRecord {
    public String documentType, firstName, middleName, lastName, gender, addressStreet, addressCity;
    public String addressState, addressZip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry;
}

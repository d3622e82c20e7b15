/*
 * Holds an identity document's fourteen string fields, each set once by a single positional
 * constructor.
 */
package info;

/** A scanned identity document's fields. */
public final class MetadataInfo {
    public final String documentType, firstName, middleName, lastName, gender, addressStreet, addressCity;
    public final String addressState, addressZip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry;

    /**
     * All parameters are Strings in the same order as the fields are declared, so swapping two
     * arguments still compiles. Nulls are stored as given, and PayloadMapper's plain keeps them as
     * null entries. The dates stay raw strings and are not parsed.
     */
    public MetadataInfo(String documentType, String firstName, String middleName, String lastName, String gender,
            String addressStreet, String addressCity, String addressState, String addressZip, String licenseNumber,
            String issueDate, String expiryDate, String birthDate, String issuingCountry) {
        this.documentType = documentType;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.gender = gender;
        this.addressStreet = addressStreet;
        this.addressCity = addressCity;
        this.addressState = addressState;
        this.addressZip = addressZip;
        this.licenseNumber = licenseNumber;
        this.issueDate = issueDate;
        this.expiryDate = expiryDate;
        this.birthDate = birthDate;
        this.issuingCountry = issuingCountry;
    }
}

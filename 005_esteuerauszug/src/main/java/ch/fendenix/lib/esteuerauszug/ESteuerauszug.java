package ch.fendenix.lib.esteuerauszug;

import java.io.PrintStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class ESteuerauszug implements Serializable {
	/**
	 * Keep this value stable while old serialized data must still load. Java serialization rejects
	 * a stream whose stored UID differs from the class's.
	 */
	private static final long serialVersionUID = -3960559394536101245L;
	@Nonnull private final String id;
	@Nonnull private final LocalDateTime creationDate;
	/**
	 * A primitive int cannot be null, so this annotation has no effect. Any int is accepted,
	 * including 0.
	 */
	@Nonnull private final int taxPeriod;
	@Nonnull private final LocalDate periodFrom;
	@Nonnull private final LocalDate periodTo;
	/**
	 * Set at declaration and assigned nowhere else, so every instance reports "CH". The same holds
	 * for currency and "CHF".
	 */
	@Nonnull private final String country = "CH";
	@Nonnull private final String currency = "CHF";
	@Nonnull private final BigDecimal totalTaxValue;
	@Nonnull private final BigDecimal totalGrossRevenueA;
	@Nullable private final BigDecimal totalGrossRevenueACanton;
	@Nonnull private final BigDecimal totalGrossRevenueB;
	@Nullable private final BigDecimal totalGrossRevenueBCanton;
	@Nonnull private final BigDecimal totalWithHoldingTaxClaim;
	@Nonnull private final String institutionName;
	@Nonnull private final String clientNumber;
	@Nonnull private final String clientFirstName;
	@Nonnull private final String clientLastName;
	/**
	 * Although declared nullable, the constructor always creates all five sections, so none of
	 * them is null once construction has finished.
	 */
	@Nullable private final BancAccounts bancAccounts;
	@Nullable private final Liabilities liabilities;
	@Nullable private final Expenses expenses;
	@Nullable private final Securities securities;
	@Nullable private final LumpSums lumpSums;

	/**
	 * Gets a builder instance to create a new instance.
	 *
	 * @return the builder instance
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Instantiates a new ESteuerauszug.
	 *
	 * @param id                                            the id
	 * @param creationDate                                  the creation date
	 * @param taxPeriod                                     the tax period
	 * @param periodFrom                                    the period from
	 * @param periodTo                                      the period to
	 * @param totalTaxValue                                 the total tax value
	 * @param totalGrossRevenueA                            the total gross revenue a
	 * @param totalGrossRevenueACanton                      the total gross revenue a canton
	 * @param totalGrossRevenueB                            the total gross revenue b
	 * @param totalGrossRevenueBCanton                      the total gross revenue b canton
	 * @param totalWithHoldingTaxClaim                      the total with holding tax claim
	 * @param institutionName                               the institution name
	 * @param clientNumber                                  the client number
	 * @param clientFirstName                               the client first name
	 * @param clientLastName                                the client last name
	 * @param bankAccountsTotalTaxValue                     the bank accounts total tax value
	 * @param bankAccountsTotalGrossRevenueA                the bank accounts total gross revenue a
	 * @param bankAccountsTotalGrossRevenueB                the bank accounts total gross revenue b
	 * @param bankAccountsTotalWithHoldingTaxClaim          the bank accounts total with holding tax claim
	 * @param liabilitiesTotalTaxValue                      the liabilities total tax value
	 * @param liabilitiesTotalGrossRevenueB                 the liabilities total gross revenue b
	 * @param expensesTotalExpenses                         the expenses total expenses
	 * @param expensesTotalExpensesDeductible               the expenses total expenses deductible
	 * @param expensesTotalExpensesDeductibleCanton         the expenses total expenses deductible canton
	 * @param securitiesTotalTaxValue                       the securities total tax value
	 * @param securitiesTotalGrossRevenueA                  the securities total gross revenue a
	 * @param securitiesTotalGrossRevenueACanton            the securities total gross revenue acanton
	 * @param securitiesTotalGrossRevenueB                  the securities total gross revenue b
	 * @param securitiesTotalGrossRevenueBCanton            the securities total gross revenue bcanton
	 * @param securitiesTotalWithHoldingTaxClaim            the securities total with holding tax claim
	 * @param securitiesTotalGrossRevenueIUP                the securities total gross revenue iup
	 * @param securitiesTotalGrossRevenueConversion         the securities total gross revenue conversion
	 * @param lumpSumTotalTaxValue                          the lump sum total tax value
	 * @param lumpSumTotalGrossRevenueB                     the lump sum total gross revenue b
	 * @param lumpSumTotalGrossRevenueBCanton               the lump sum total gross revenue bcanton
	 * @param lumpSumTotalLumpSumTaxCredit                  the lump sum total lump sum tax credit
	 * @param lumpSumTotalNonRecoverableTax                 the lump sum total non recoverable tax
	 * @param lumpSumTotalAdditionalWithHoldingTaxUSA       the lump sum total additional with holding tax usa
	 */
	public ESteuerauszug(
		@Nonnull String id,
		@Nonnull LocalDateTime creationDate,
		@Nonnull int taxPeriod,
		@Nonnull LocalDate periodFrom,
		@Nonnull LocalDate periodTo,
		@Nonnull BigDecimal totalTaxValue,
		@Nonnull BigDecimal totalGrossRevenueA,
		@Nullable BigDecimal totalGrossRevenueACanton,
		@Nonnull BigDecimal totalGrossRevenueB,
		@Nullable BigDecimal totalGrossRevenueBCanton,
		@Nonnull BigDecimal totalWithHoldingTaxClaim,
		@Nonnull String institutionName,
		@Nonnull String clientNumber,
		@Nonnull String clientFirstName,
		@Nonnull String clientLastName,
		@Nonnull BigDecimal bankAccountsTotalTaxValue,
		@Nonnull BigDecimal bankAccountsTotalGrossRevenueA,
		@Nonnull BigDecimal bankAccountsTotalGrossRevenueB,
		@Nonnull BigDecimal bankAccountsTotalWithHoldingTaxClaim,
		@Nonnull BigDecimal liabilitiesTotalTaxValue,
		@Nonnull BigDecimal liabilitiesTotalGrossRevenueB,
		@Nonnull BigDecimal expensesTotalExpenses,
		@Nonnull BigDecimal expensesTotalExpensesDeductible,
		@Nonnull BigDecimal expensesTotalExpensesDeductibleCanton,
		@Nonnull BigDecimal securitiesTotalTaxValue,
		@Nonnull BigDecimal securitiesTotalGrossRevenueA,
		@Nonnull BigDecimal securitiesTotalGrossRevenueACanton,
		@Nonnull BigDecimal securitiesTotalGrossRevenueB,
		@Nonnull BigDecimal securitiesTotalGrossRevenueBCanton,
		@Nonnull BigDecimal securitiesTotalWithHoldingTaxClaim,
		@Nonnull BigDecimal securitiesTotalGrossRevenueIUP,
		@Nullable BigDecimal securitiesTotalGrossRevenueConversion,
		@Nonnull BigDecimal lumpSumTotalTaxValue,
		@Nonnull BigDecimal lumpSumTotalGrossRevenueB,
		@Nonnull BigDecimal lumpSumTotalGrossRevenueBCanton,
		@Nonnull BigDecimal lumpSumTotalLumpSumTaxCredit,
		@Nonnull BigDecimal lumpSumTotalNonRecoverableTax,
		@Nonnull BigDecimal lumpSumTotalAdditionalWithHoldingTaxUSA) {
		// Top-level values are checked in declaration order before any section is built, so a
		// missing id throws before a missing section value would. requireNonNull is called without
		// a message, so the stack trace is the only clue to which value was null.
		this.id = Objects.requireNonNull(id);
		this.creationDate = Objects.requireNonNull(creationDate);
		// The int is boxed before the check, so this line never throws. An unset builder value
		// arrives as 0 and is stored as is.
		this.taxPeriod = Objects.requireNonNull(taxPeriod);
		// Both dates are only null-checked. Their order and their relation to taxPeriod are not
		// checked here.
		this.periodFrom = Objects.requireNonNull(periodFrom);
		this.periodTo = Objects.requireNonNull(periodTo);
		this.totalTaxValue = Objects.requireNonNull(totalTaxValue);
		this.totalGrossRevenueA = Objects.requireNonNull(totalGrossRevenueA);
		// Canton totals are optional and stored without a check, and dump prints a missing one as
		// "null".
		this.totalGrossRevenueACanton = totalGrossRevenueACanton;
		this.totalGrossRevenueB = Objects.requireNonNull(totalGrossRevenueB);
		this.totalGrossRevenueBCanton = totalGrossRevenueBCanton;
		this.totalWithHoldingTaxClaim = Objects.requireNonNull(totalWithHoldingTaxClaim);
		this.institutionName = Objects.requireNonNull(institutionName);
		this.clientNumber = Objects.requireNonNull(clientNumber);
		this.clientFirstName = Objects.requireNonNull(clientFirstName);
		this.clientLastName = Objects.requireNonNull(clientLastName);
		// Each section is an inner class, so it keeps a reference to this instance. Every section
		// is always built, so its required values must be set even when the caller has nothing to
		// report for it, or construction fails with a NullPointerException. Zero is an accepted
		// value.
		this.bancAccounts = new BancAccounts(
			bankAccountsTotalTaxValue,
			bankAccountsTotalGrossRevenueA,
			bankAccountsTotalGrossRevenueB,
			bankAccountsTotalWithHoldingTaxClaim
		);
		this.liabilities = new Liabilities(liabilitiesTotalTaxValue, liabilitiesTotalGrossRevenueB);
		// Expenses checks only the total expenses. The two deductible values are stored even when
		// null.
		this.expenses = new Expenses(
			expensesTotalExpenses,
			expensesTotalExpensesDeductible,
			expensesTotalExpensesDeductibleCanton
		);
		// Securities requires the tax value, revenues A and B, the withholding claim and IUP. The
		// two canton totals and the conversion value may be null.
		this.securities = new Securities(
			securitiesTotalTaxValue,
			securitiesTotalGrossRevenueA,
			securitiesTotalGrossRevenueACanton,
			securitiesTotalGrossRevenueB,
			securitiesTotalGrossRevenueBCanton,
			securitiesTotalWithHoldingTaxClaim,
			securitiesTotalGrossRevenueIUP,
			securitiesTotalGrossRevenueConversion);
		// LumpSums accepts null only for the B canton total. Every other lump sum value is
		// required.
		this.lumpSums = new LumpSums(
			lumpSumTotalTaxValue,
			lumpSumTotalGrossRevenueB,
			lumpSumTotalGrossRevenueBCanton,
			lumpSumTotalLumpSumTaxCredit,
			lumpSumTotalNonRecoverableTax,
			lumpSumTotalAdditionalWithHoldingTaxUSA);
	}

	/**
	 * Instantiates a new ESteuerauszug.
	 *
	 * @param builder the builder instance
	 */
	private ESteuerauszug(Builder builder) {
		// Delegating to the public constructor applies the same null checks to builder input as to
		// direct calls.
		this (builder.id,
			builder.creationDate,
			builder.taxPeriod,
			builder.periodFrom,
			builder.periodTo,
			builder.totalTaxValue,
			builder.totalGrossRevenueA,
			builder.totalGrossRevenueACanton,
			builder.totalGrossRevenueB,
			builder.totalGrossRevenueBCanton,
			builder.totalWithHoldingTaxClaim,
			builder.institutionName,
			builder.clientNumber,
			builder.clientFirstName,
			builder.clientLastName,
			builder.bankAccountsTotalTaxValue,
			builder.bankAccountsTotalGrossRevenueA,
			builder.bankAccountsTotalGrossRevenueB,
			builder.bankAccountsTotalWithHoldingTaxClaim,
			builder.liabilitiesTotalTaxValue,
			builder.liabilitiesTotalGrossRevenueB,
			builder.expensesTotalExpenses,
			builder.expensesTotalExpensesDeductible,
			builder.expensesTotalExpensesDeductibleCanton,
			builder.securitiesTotalTaxValue,
			builder.securitiesTotalGrossRevenueA,
			builder.securitiesTotalGrossRevenueACanton,
			builder.securitiesTotalGrossRevenueB,
			builder.securitiesTotalGrossRevenueBCanton,
			builder.securitiesTotalWithHoldingTaxClaim,
			builder.securitiesTotalGrossRevenueIUP,
			builder.securitiesTotalGrossRevenueConversion,
			builder.lumpSumTotalTaxValue,
			builder.lumpSumTotalGrossRevenueB,
			builder.lumpSumTotalGrossRevenueBCanton,
			builder.lumpSumTotalLumpSumTaxCredit,
			builder.lumpSumTotalNonRecoverableTax,
			builder.lumpSumTotalAdditionalWithHoldingTaxUSA);
	}

	/**
	 * Writes one labeled line per field to out, section by section. Labels are padded to 41
	 * characters so that all values start in the same column, and new lines should keep that
	 * width. Values print through toString, so null prints as "null". A BigDecimal may print in
	 * exponent form depending on its scale, e.g. 1E+3. A null section prints one "empty" line
	 * instead of its fields.
	 */
	public void dump(@Nonnull PrintStream out) {
		out.println("id:                                      " + this.id);
		out.println("creationDate:                            " + this.creationDate);
		out.println("taxPeriod:                               " + this.taxPeriod);
		out.println("periodFrom:                              " + this.periodFrom);
		out.println("periodTo:                                " + this.periodTo);
		out.println("totalTaxValue:                           " + this.totalTaxValue);
		out.println("totalGrossRevenueA:                      " + this.totalGrossRevenueA);
		out.println("totalGrossRevenueACanton:                " + this.totalGrossRevenueACanton);
		out.println("totalGrossRevenueB:                      " + this.totalGrossRevenueB);
		out.println("totalGrossRevenueBCanton:                " + this.totalGrossRevenueBCanton);
		out.println("totalWithHoldingTaxClaim:                " + this.totalWithHoldingTaxClaim);
		out.println("[Institution]Name:                       " + this.institutionName);
		out.println("[Client]Number:                          " + this.clientNumber);
		out.println("[Client]FirstName:                       " + this.clientFirstName);
		out.println("[Client]LastName:                        " + this.clientLastName);
		if (this.bancAccounts == null) {
			out.println("[BankAccounts]empty");
		} else {
			out.println("[BankAccounts]totalTaxValue:             " + this.bancAccounts.getTotalTaxValue());
			out.println("[BankAccounts]totalGrossRevenueA:        " + this.bancAccounts.getTotalGrossRevenueA());
			out.println("[BankAccounts]totalGrossRevenueB:        " + this.bancAccounts.getTotalGrossRevenueB());
			out.println("[BankAccounts]totalWithHoldingTaxClaim:  " + this.bancAccounts.getTotalWithHoldingTaxClaim());
		}
		if (this.liabilities == null) {
			out.println("[Liabilities]empty");
		} else {
			out.println("[Liabilities]totalTaxValue:              " + this.liabilities.getTotalTaxValue());
			out.println("[Liabilities]totalGrossRevenueB:         " + this.liabilities.getTotalGrossRevenueB());
		}
		if (this.expenses == null) {
			out.println("[Expenses]empty");
		} else {
			out.println("[Expenses]totalExpenses:                 " + this.expenses.getTotalExpenses());
			out.println("[Expenses]totalExpensesDeductible:       " + this.expenses.getTotalExpensesDeductible());
			out.println("[Expenses]totalExpensesDeductibleCanton: " + this.expenses.getTotalExpensesDeductibleCanton());
		}
		if (this.securities == null) {
			out.println("[Securities]empty");
		} else {
			out.println("[Securities]totalTaxValue:               " + this.securities.getTotalTaxValue());
			out.println("[Securities]totalGrossRevenueA:          " + this.securities.getTotalGrossRevenueA());
			out.println("[Securities]totalGrossRevenueACanton:    " + this.securities.getTotalGrossRevenueACanton());
			out.println("[Securities]totalGrossRevenueB:          " + this.securities.getTotalGrossRevenueB());
			out.println("[Securities]totalGrossRevenueBCanton:    " + this.securities.getTotalGrossRevenueBCanton());
			out.println("[Securities]totalWithHoldingTaxClaim:    " + this.securities.getTotalWithHoldingTaxClaim());
			out.println("[Securities]totalGrossRevenueIUP:        " + this.securities.getTotalGrossRevenueIUP());
			out.println("[Securities]totalGrossRevenueConversion: " + this.securities.getTotalGrossRevenueConversion());
		}
		if (this.lumpSums == null) {
			out.println("[DA1]empty");
		} else {
			out.println("[DA1]totalTaxValue:                      " + this.lumpSums.getTotalTaxValue());
			out.println("[DA1]totalGrossRevenueB:                 " + this.lumpSums.getTotalGrossRevenueB());
			out.println("[DA1]totalGrossRevenueBCanton:           " + this.lumpSums.getTotalGrossRevenueBCanton());
			out.println("[DA1]totalLumpSumTaxCredit:              " + this.lumpSums.getTotalLumpSumTaxCredit());
			out.println("[DA1]totalNonRecoverableTax:             " + this.lumpSums.getTotalNonRecoverableTax());
			out.println("[DA1]totalAdditionalWithHoldingTaxUSA:   " + this.lumpSums.getTotalAdditionalWithHoldingTaxUSA());
		}
	}

	/**
	 * Gets the ID.
	 *
	 * @return the ID
	 */
	@Nonnull
	public String getId() {
		return this.id;
	}

	/**
	 * Gets the creation date.
	 *
	 * @return the creation date
	 */
	@Nonnull
	public LocalDateTime getCreationDate() {
		// LocalDateTime is immutable, so the field is returned directly.
		return this.creationDate;
	}

	/**
	 * Gets the tax period.
	 *
	 * @return the tax period
	 */
	@Nonnull
	public int getTaxPeriod() {
		// Returns 0 when the builder never set the tax period.
		return this.taxPeriod;
	}

	/**
	 * Gets the period from.
	 *
	 * @return the period from
	 */
	@Nonnull
	public LocalDate getPeriodFrom() {
		return this.periodFrom;
	}

	/**
	 * Gets the period to.
	 *
	 * @return the period to
	 */
	@Nonnull
	public LocalDate getPeriodTo() {
		return this.periodTo;
	}

	/**
	 * Gets the country.
	 *
	 * @return the country
	 */
	@Nonnull
	public String getCountry() {
		// Always "CH", since neither constructor nor builder sets it.
		return this.country;
	}

	/**
	 * Gets the currency.
	 *
	 * @return the currency
	 */
	@Nonnull
	public String getCurrency() {
		// Always "CHF", since neither constructor nor builder sets it.
		return this.currency;
	}

	/**
	 * Gets the total tax value.
	 *
	 * @return the total tax value
	 */
	@Nonnull
	public BigDecimal getTotalTaxValue() {
		// BigDecimal is immutable, so returning the field gives callers no way to change this
		// instance.
		return this.totalTaxValue;
	}

	/**
	 * Gets the total gross revenue a.
	 *
	 * @return the total gross revenue a
	 */
	@Nonnull
	public BigDecimal getTotalGrossRevenueA() {
		return this.totalGrossRevenueA;
	}

	/**
	 * Gets the total gross revenue a canton.
	 *
	 * @return the total gross revenue a canton
	 */
	@Nullable
	public BigDecimal getTotalGrossRevenueACanton() {
		// May be null, so check before doing arithmetic with it.
		return this.totalGrossRevenueACanton;
	}

	/**
	 * Gets the total gross revenue b.
	 *
	 * @return the total gross revenue b
	 */
	@Nonnull
	public BigDecimal getTotalGrossRevenueB() {
		return this.totalGrossRevenueB;
	}

	/**
	 * Gets the total gross revenue b canton.
	 *
	 * @return the total gross revenue b canton
	 */
	@Nullable
	public BigDecimal getTotalGrossRevenueBCanton() {
		// May be null, so check before doing arithmetic with it.
		return this.totalGrossRevenueBCanton;
	}

	/**
	 * Gets the total with holding tax claim.
	 *
	 * @return the total with holding tax claim
	 */
	@Nonnull
	public BigDecimal getTotalWithHoldingTaxClaim() {
		return this.totalWithHoldingTaxClaim;
	}

	/**
	 * Gets the institution name.
	 *
	 * @return the institution name
	 */
	@Nonnull
	public String getInstitutionName() {
		return this.institutionName;
	}

	/**
	 * Gets the client number.
	 *
	 * @return the client number
	 */
	@Nonnull
	public String getClientNumber() {
		return this.clientNumber;
	}

	/**
	 * Gets the client first name.
	 *
	 * @return the client first name
	 */
	@Nonnull
	public String getClientFirstName() {
		return this.clientFirstName;
	}

	/**
	 * Gets the client last name.
	 *
	 * @return the client last name
	 */
	@Nonnull
	public String getClientLastName() {
		return this.clientLastName;
	}

	/**
	 * Gets banc accounts.
	 *
	 * @return the banc accounts
	 */
	@Nullable
	public BancAccounts getBancAccounts() {
		// The builder and constructor name these values bankAccounts. They end up in this section.
		return this.bancAccounts;
	}

	/**
	 * Gets liabilities.
	 *
	 * @return the liabilities
	 */
	@Nullable
	public Liabilities getLiabilities() {
		return this.liabilities;
	}

	/**
	 * Gets expenses.
	 *
	 * @return the expenses
	 */
	@Nullable
	public Expenses getExpenses() {
		return this.expenses;
	}

	/**
	 * Gets securities.
	 *
	 * @return the securities
	 */
	@Nullable
	public Securities getSecurities() {
		return this.securities;
	}

	/**
	 * Gets lump sums.
	 *
	 * @return the lump sums
	 */
	@Nullable
	public LumpSums getLumpSums() {
		return this.lumpSums;
	}

	/**
	 * The type Banc accounts.
	 */
	public class BancAccounts implements Serializable {
		/**
		 * As an inner class, serializing a section also serializes its enclosing ESteuerauszug.
		 * The private constructor means only the outer constructor creates it.
		 */
		@Nonnull private final BigDecimal totalTaxValue;
		@Nonnull private final BigDecimal totalGrossRevenueA;
		@Nonnull private final BigDecimal totalGrossRevenueB;
		@Nonnull private final BigDecimal totalWithHoldingTaxClaim;

		/**
		 * Instantiates a new Banc accounts.
		 *
		 * @param totalTaxValue            the total tax value
		 * @param totalGrossRevenueA       the total gross revenue a
		 * @param totalGrossRevenueB       the total gross revenue b
		 * @param totalWithHoldingTaxClaim the total with holding tax claim
		 */
		private BancAccounts(
			@Nonnull BigDecimal totalTaxValue,
			@Nonnull BigDecimal totalGrossRevenueA,
			@Nonnull BigDecimal totalGrossRevenueB,
			@Nonnull BigDecimal totalWithHoldingTaxClaim) {
			this.totalTaxValue = Objects.requireNonNull(totalTaxValue);
			this.totalGrossRevenueA = Objects.requireNonNull(totalGrossRevenueA);
			this.totalGrossRevenueB = Objects.requireNonNull(totalGrossRevenueB);
			this.totalWithHoldingTaxClaim = Objects.requireNonNull(totalWithHoldingTaxClaim);
		}

		/**
		 * Gets total tax value.
		 *
		 * @return the total tax value
		 */
		@Nonnull
		public BigDecimal getTotalTaxValue() {
			return totalTaxValue;
		}

		/**
		 * Gets total gross revenue a.
		 *
		 * @return the total gross revenue a
		 */
		@Nonnull
		public BigDecimal getTotalGrossRevenueA() {
			return totalGrossRevenueA;
		}

		/**
		 * Gets total gross revenue b.
		 *
		 * @return the total gross revenue b
		 */
		@Nonnull
		public BigDecimal getTotalGrossRevenueB() {
			return totalGrossRevenueB;
		}

		/**
		 * Gets total with holding tax claim.
		 *
		 * @return the total with holding tax claim
		 */
		@Nonnull
		public BigDecimal getTotalWithHoldingTaxClaim() {
			return totalWithHoldingTaxClaim;
		}
	}

	/**
	 * The type Liabilities.
	 */
	public class Liabilities implements Serializable {
		/**
		 * Both liability values are required.
		 */
		@Nonnull private final BigDecimal totalTaxValue;
		@Nonnull private final BigDecimal totalGrossRevenueB;

		/**
		 * Instantiates a new Liabilities.
		 *
		 * @param totalTaxValue      the total tax value
		 * @param totalGrossRevenueB the total gross revenue b
		 */
		private Liabilities(
			@Nonnull BigDecimal totalTaxValue,
			@Nonnull BigDecimal totalGrossRevenueB) {
			this.totalTaxValue = Objects.requireNonNull(totalTaxValue);
			this.totalGrossRevenueB = Objects.requireNonNull(totalGrossRevenueB);
		}

		/**
		 * Gets total tax value.
		 *
		 * @return the total tax value
		 */
		@Nonnull
		public BigDecimal getTotalTaxValue() {
			return totalTaxValue;
		}

		/**
		 * Gets total gross revenue b.
		 *
		 * @return the total gross revenue b
		 */
		@Nonnull
		public BigDecimal getTotalGrossRevenueB() {
			return totalGrossRevenueB;
		}
	}

	/**
	 * The type Expenses.
	 */
	public class Expenses implements Serializable {
		@Nonnull private final BigDecimal totalExpenses;
		/**
		 * Both deductible values may be null, and only totalExpenses is required.
		 */
		@Nullable private final BigDecimal totalExpensesDeductible;
		@Nullable private final BigDecimal totalExpensesDeductibleCanton;

		/**
		 * Instantiates a new Expenses.
		 *
		 * @param totalExpenses                the total expenses
		 * @param totalExpensesDeductible      the total expenses deductible
		 * @param totalExpensesDeductibleCanton the total expenses deductible canton
		 */
		private Expenses(
			@Nonnull BigDecimal totalExpenses,
			@Nullable BigDecimal totalExpensesDeductible,
			@Nullable BigDecimal totalExpensesDeductibleCanton
			) {
			this.totalExpenses = Objects.requireNonNull(totalExpenses);
			this.totalExpensesDeductible = totalExpensesDeductible;
			this.totalExpensesDeductibleCanton = totalExpensesDeductibleCanton;
		}

		/**
		 * Gets total expenses.
		 *
		 * @return the total expenses
		 */
		@Nonnull
		public BigDecimal getTotalExpenses() {
			return totalExpenses;
		}

		/**
		 * Gets total expenses deductible.
		 *
		 * @return the total expenses deductible
		 */
		@Nullable
		public BigDecimal getTotalExpensesDeductible() {
			// May be null, so check before doing arithmetic with it.
			return totalExpensesDeductible;
		}

		/**
		 * Gets total expenses deductible canton.
		 *
		 * @return the total expenses deductible canton
		 */
		@Nullable
		public BigDecimal getTotalExpensesDeductibleCanton() {
			return totalExpensesDeductibleCanton;
		}
	}

	/**
	 * The type Securities.
	 */
	public class Securities implements Serializable {
		/**
		 * Unlike the other sections, this constructor is public. Being an inner class, it still
		 * needs an enclosing instance, e.g. statement.new Securities(...).
		 */
		@Nonnull private final BigDecimal totalTaxValue;
		@Nonnull private final BigDecimal totalGrossRevenueA;
		@Nullable private final BigDecimal totalGrossRevenueACanton;
		@Nonnull private final BigDecimal totalGrossRevenueB;
		@Nullable private final BigDecimal totalGrossRevenueBCanton;
		@Nonnull private final BigDecimal totalWithHoldingTaxClaim;
		@Nonnull private final BigDecimal totalGrossRevenueIUP;
		@Nullable private final BigDecimal totalGrossRevenueConversion;

		/**
		 * Instantiates a new Securities.
		 *
		 * @param totalTaxValue               the total tax value
		 * @param totalGrossRevenueA          the total gross revenue a
		 * @param totalGrossRevenueACanton    the total gross revenue a canton
		 * @param totalGrossRevenueB          the total gross revenue b
		 * @param totalGrossRevenueBCanton    the total gross revenue b canton
		 * @param totalWithHoldingTaxClaim    the total with holding tax claim
		 * @param totalGrossRevenueIUP        the total gross revenue iup
		 * @param totalGrossRevenueConversion the total gross revenue conversion
		 */
		public Securities(
			@Nonnull BigDecimal totalTaxValue,
			@Nonnull BigDecimal totalGrossRevenueA,
			@Nullable BigDecimal totalGrossRevenueACanton,
			@Nonnull BigDecimal totalGrossRevenueB,
			@Nullable BigDecimal totalGrossRevenueBCanton,
			@Nonnull BigDecimal totalWithHoldingTaxClaim,
			@Nonnull BigDecimal totalGrossRevenueIUP,
			@Nullable BigDecimal totalGrossRevenueConversion) {
			this.totalTaxValue = Objects.requireNonNull(totalTaxValue);
			this.totalGrossRevenueA = Objects.requireNonNull(totalGrossRevenueA);
			this.totalGrossRevenueACanton = totalGrossRevenueACanton;
			this.totalGrossRevenueB = Objects.requireNonNull(totalGrossRevenueB);
			this.totalGrossRevenueBCanton = totalGrossRevenueBCanton;
			this.totalWithHoldingTaxClaim = Objects.requireNonNull(totalWithHoldingTaxClaim);
			this.totalGrossRevenueIUP = Objects.requireNonNull(totalGrossRevenueIUP);
			this.totalGrossRevenueConversion = totalGrossRevenueConversion;
		}

		/**
		 * Gets total tax value.
		 *
		 * @return the total tax value
		 */
		@Nonnull
		public BigDecimal getTotalTaxValue() {
			return totalTaxValue;
		}

		/**
		 * Gets total gross revenue a.
		 *
		 * @return the total gross revenue a
		 */
		@Nonnull
		public BigDecimal getTotalGrossRevenueA() {
			return totalGrossRevenueA;
		}

		/**
		 * Gets total gross revenue a canton.
		 *
		 * @return the total gross revenue a canton
		 */
		@Nullable
		public BigDecimal getTotalGrossRevenueACanton() {
			// May be null, so check before doing arithmetic with it.
			return totalGrossRevenueACanton;
		}

		/**
		 * Gets total gross revenue b.
		 *
		 * @return the total gross revenue b
		 */
		@Nonnull
		public BigDecimal getTotalGrossRevenueB() {
			return totalGrossRevenueB;
		}

		/**
		 * Gets total gross revenue b canton.
		 *
		 * @return the total gross revenue b canton
		 */
		@Nullable
		public BigDecimal getTotalGrossRevenueBCanton() {
			return totalGrossRevenueBCanton;
		}

		/**
		 * Gets total with holding tax claim.
		 *
		 * @return the total with holding tax claim
		 */
		@Nonnull
		public BigDecimal getTotalWithHoldingTaxClaim() {
			return totalWithHoldingTaxClaim;
		}

		/**
		 * Gets total gross revenue iup.
		 *
		 * @return the total gross revenue iup
		 */
		@Nonnull
		public BigDecimal getTotalGrossRevenueIUP() {
			return totalGrossRevenueIUP;
		}

		/**
		 * Gets total gross revenue conversion.
		 *
		 * @return the total gross revenue conversion
		 */
		@Nullable
		public BigDecimal getTotalGrossRevenueConversion() {
			// May be null, so check before doing arithmetic with it.
			return totalGrossRevenueConversion;
		}
	}

	/**
	 * The type Lump sums.
	 */
	public class LumpSums implements Serializable {
		/**
		 * The only nullable lump sum value is the B canton total.
		 */
		@Nonnull private final BigDecimal totalTaxValue;
		@Nonnull private final BigDecimal totalGrossRevenueB;
		@Nullable private final BigDecimal totalGrossRevenueBCanton;
		@Nonnull private final BigDecimal totalLumpSumTaxCredit;
		@Nonnull private final BigDecimal totalNonRecoverableTax;
		@Nonnull private final BigDecimal totalAdditionalWithHoldingTaxUSA;

		/**
		 * Instantiates a new Lump sums.
		 *
		 * @param totalTaxValue                 the total tax value
		 * @param totalGrossRevenueB            the total gross revenue b
		 * @param totalGrossRevenueBCanton      the total gross revenue b canton
		 * @param totalLumpSumTaxCredit         the total lump sum tax credit
		 * @param totalNonRecoverableTax        the total non recoverable tax
		 * @param totalAdditionalWithHoldingTaxUSA the total additional with holding tax usa
		 */
		private LumpSums(
			@Nonnull BigDecimal totalTaxValue,
			@Nonnull BigDecimal totalGrossRevenueB,
			@Nullable BigDecimal totalGrossRevenueBCanton,
			@Nonnull BigDecimal totalLumpSumTaxCredit,
			@Nonnull BigDecimal totalNonRecoverableTax,
			@Nonnull BigDecimal totalAdditionalWithHoldingTaxUSA) {
			this.totalTaxValue = Objects.requireNonNull(totalTaxValue);
			this.totalGrossRevenueB = Objects.requireNonNull(totalGrossRevenueB);
			this.totalGrossRevenueBCanton = totalGrossRevenueBCanton;
			this.totalLumpSumTaxCredit = Objects.requireNonNull(totalLumpSumTaxCredit);
			this.totalNonRecoverableTax = Objects.requireNonNull(totalNonRecoverableTax);
			this.totalAdditionalWithHoldingTaxUSA = Objects.requireNonNull(totalAdditionalWithHoldingTaxUSA);
		}

		/**
		 * Gets total tax value.
		 *
		 * @return the total tax value
		 */
		@Nonnull
		public BigDecimal getTotalTaxValue() {
			return totalTaxValue;
		}

		/**
		 * Gets total gross revenue b.
		 *
		 * @return the total gross revenue b
		 */
		@Nonnull
		public BigDecimal getTotalGrossRevenueB() {
			return totalGrossRevenueB;
		}

		/**
		 * Gets total gross revenue b canton.
		 *
		 * @return the total gross revenue b canton
		 */
		@Nullable
		public BigDecimal getTotalGrossRevenueBCanton() {
			// May be null, so check before doing arithmetic with it.
			return totalGrossRevenueBCanton;
		}

		/**
		 * Gets total lump sum tax credit.
		 *
		 * @return the total lump sum tax credit
		 */
		@Nonnull
		public BigDecimal getTotalLumpSumTaxCredit() {
			return totalLumpSumTaxCredit;
		}

		/**
		 * Gets total non recoverable tax.
		 *
		 * @return the total non recoverable tax
		 */
		@Nonnull
		public BigDecimal getTotalNonRecoverableTax() {
			return totalNonRecoverableTax;
		}

		/**
		 * Gets total additional with holding tax usa.
		 *
		 * @return the total additional with holding tax usa
		 */
		@Nonnull
		public BigDecimal getTotalAdditionalWithHoldingTaxUSA() {
			return totalAdditionalWithHoldingTaxUSA;
		}
	}

	/**
	 * The Builder.
	 */
	public static final class Builder {
		/**
		 * Fields start as null, or 0 for taxPeriod. Setters accept null without checks, and
		 * validation happens only in build(). A repeated setter call overwrites the earlier value.
		 * The builder is plain mutable state with no synchronization.
		 */
		private String id = null;
		private LocalDateTime creationDate = null;
		/**
		 * The primitive default is 0, and build() passes that on when taxPeriod(int) was never
		 * called.
		 */
		private int taxPeriod;
		private LocalDate periodFrom = null;
		private LocalDate periodTo = null;
		private BigDecimal totalTaxValue = null;
		private BigDecimal totalGrossRevenueA = null;
		private BigDecimal totalGrossRevenueACanton = null;
		private BigDecimal totalGrossRevenueB = null;
		private BigDecimal totalGrossRevenueBCanton = null;
		private BigDecimal totalWithHoldingTaxClaim = null;
		private String institutionName = null;
		private String clientNumber = null;
		private String clientFirstName = null;
		private String clientLastName = null;
		private BigDecimal bankAccountsTotalTaxValue = null;
		private BigDecimal bankAccountsTotalGrossRevenueA = null;
		private BigDecimal bankAccountsTotalGrossRevenueB = null;
		private BigDecimal bankAccountsTotalWithHoldingTaxClaim = null;
		private BigDecimal liabilitiesTotalTaxValue = null;
		private BigDecimal liabilitiesTotalGrossRevenueB = null;
		private BigDecimal expensesTotalExpenses = null;
		private BigDecimal expensesTotalExpensesDeductible = null;
		private BigDecimal expensesTotalExpensesDeductibleCanton = null;
		private BigDecimal securitiesTotalTaxValue = null;
		private BigDecimal securitiesTotalGrossRevenueA = null;
		private BigDecimal securitiesTotalGrossRevenueACanton = null;
		private BigDecimal securitiesTotalGrossRevenueB = null;
		private BigDecimal securitiesTotalGrossRevenueBCanton = null;
		private BigDecimal securitiesTotalWithHoldingTaxClaim = null;
		private BigDecimal securitiesTotalGrossRevenueIUP = null;
		private BigDecimal securitiesTotalGrossRevenueConversion = null;
		private BigDecimal lumpSumTotalTaxValue = null;
		private BigDecimal lumpSumTotalGrossRevenueB = null;
		private BigDecimal lumpSumTotalGrossRevenueBCanton = null;
		private BigDecimal lumpSumTotalLumpSumTaxCredit = null;
		private BigDecimal lumpSumTotalNonRecoverableTax = null;
		private BigDecimal lumpSumTotalAdditionalWithHoldingTaxUSA = null;

		/**
		 * Build esteuerauszug.
		 *
		 * @return the esteuerauszug
		 */
		public ESteuerauszug build(){
			// Throws a NullPointerException for any required value left unset, including section
			// values. The builder is left unchanged and can be completed and built again. Each
			// call creates a new instance, and later setter calls do not affect instances already
			// built.
			return new ESteuerauszug(this);
		}

		/**
		 * Id builder.
		 *
		 * @param id the id
		 * @return the builder
		 */
		public Builder id(String id){
			// Accepts null. The check happens only in build().
			this.id = id;
			return this;
		}

		/**
		 * Creation date builder.
		 *
		 * @param creationDate the creation date
		 * @return the builder
		 */
		public Builder creationDate(LocalDateTime creationDate){
			this.creationDate = creationDate;
			return this;
		}

		/**
		 * Tax period builder.
		 *
		 * @param taxPeriod the tax period
		 * @return the builder
		 */
		public Builder taxPeriod(int taxPeriod){
			// Any int is accepted here, including 0 and negative values.
			this.taxPeriod = taxPeriod;
			return this;
		}

		/**
		 * Period from builder.
		 *
		 * @param periodFrom the period from
		 * @return the builder
		 */
		public Builder periodFrom(LocalDate periodFrom){
			this.periodFrom = periodFrom;
			return this;
		}

		/**
		 * Period to builder.
		 *
		 * @param periodTo the period to
		 * @return the builder
		 */
		public Builder periodTo(LocalDate periodTo){
			this.periodTo = periodTo;
			return this;
		}

		/**
		 * Total tax value builder.
		 *
		 * @param totalTaxValue the total tax value
		 * @return the builder
		 */
		public Builder totalTaxValue(BigDecimal totalTaxValue){
			this.totalTaxValue = totalTaxValue;
			return this;
		}

		/**
		 * Total gross revenue a builder.
		 *
		 * @param totalGrossRevenueA the total gross revenue a
		 * @return the builder
		 */
		public Builder totalGrossRevenueA(BigDecimal totalGrossRevenueA){
			this.totalGrossRevenueA = totalGrossRevenueA;
			return this;
		}

		/**
		 * Total gross revenue a canton builder.
		 *
		 * @param totalGrossRevenueACanton the total gross revenue a canton
		 * @return the builder
		 */
		public Builder totalGrossRevenueACanton(BigDecimal totalGrossRevenueACanton){
			// Optional. Leaving it unset stores null in the statement.
			this.totalGrossRevenueACanton = totalGrossRevenueACanton;
			return this;
		}

		/**
		 * Total gross revenue b builder.
		 *
		 * @param totalGrossRevenueB the total gross revenue b
		 * @return the builder
		 */
		public Builder totalGrossRevenueB(BigDecimal totalGrossRevenueB){
			this.totalGrossRevenueB = totalGrossRevenueB;
			return this;
		}

		/**
		 * Total gross revenue b canton builder.
		 *
		 * @param totalGrossRevenueBCanton the total gross revenue b canton
		 * @return the builder
		 */
		public Builder totalGrossRevenueBCanton(BigDecimal totalGrossRevenueBCanton){
			// Optional. Leaving it unset stores null in the statement.
			this.totalGrossRevenueBCanton = totalGrossRevenueBCanton;
			return this;
		}

		/**
		 * Total with holding tax claim builder.
		 *
		 * @param totalWithHoldingTaxClaim the total with holding tax claim
		 * @return the builder
		 */
		public Builder totalWithHoldingTaxClaim(BigDecimal totalWithHoldingTaxClaim){
			this.totalWithHoldingTaxClaim = totalWithHoldingTaxClaim;
			return this;
		}

		/**
		 * Institution name builder.
		 *
		 * @param institutionName the institution name
		 * @return the builder
		 */
		public Builder institutionName(String institutionName){
			this.institutionName = institutionName;
			return this;
		}

		/**
		 * Client number builder.
		 *
		 * @param clientNumber the client number
		 * @return the builder
		 */
		public Builder clientNumber(String clientNumber){
			this.clientNumber = clientNumber;
			return this;
		}

		/**
		 * Client first name builder.
		 *
		 * @param clientFirstName the client first name
		 * @return the builder
		 */
		public Builder clientFirstName(String clientFirstName){
			this.clientFirstName = clientFirstName;
			return this;
		}

		/**
		 * Client last name builder.
		 *
		 * @param clientLastName the client last name
		 * @return the builder
		 */
		public Builder clientLastName(String clientLastName){
			this.clientLastName = clientLastName;
			return this;
		}

		/**
		 * Banc accounts total tax value builder.
		 *
		 * @param bankAccountsTotalTaxValue the bank accounts total tax value
		 * @return the builder
		 */
		public Builder bankAccountsTotalTaxValue(BigDecimal bankAccountsTotalTaxValue){
			// Values with the bankAccounts prefix go into the section returned by getBancAccounts.
			this.bankAccountsTotalTaxValue = bankAccountsTotalTaxValue;
			return this;
		}

		/**
		 * Banc accounts total gross revenue a builder.
		 *
		 * @param bankAccountsTotalGrossRevenueA the bank accounts total gross revenue a
		 * @return the builder
		 */
		public Builder bankAccountsTotalGrossRevenueA(BigDecimal bankAccountsTotalGrossRevenueA){
			this.bankAccountsTotalGrossRevenueA = bankAccountsTotalGrossRevenueA;
			return this;
		}

		/**
		 * Banc accounts total gross revenue b builder.
		 *
		 * @param bankAccountsTotalGrossRevenueB the bank accounts total gross revenue b
		 * @return the builder
		 */
		public Builder bankAccountsTotalGrossRevenueB(BigDecimal bankAccountsTotalGrossRevenueB){
			this.bankAccountsTotalGrossRevenueB = bankAccountsTotalGrossRevenueB;
			return this;
		}

		/**
		 * Banc accounts total with holding tax claim builder.
		 *
		 * @param bankAccountsTotalWithHoldingTaxClaim the bank accounts total with holding tax claim
		 * @return the builder
		 */
		public Builder bankAccountsTotalWithHoldingTaxClaim(BigDecimal bankAccountsTotalWithHoldingTaxClaim){
			this.bankAccountsTotalWithHoldingTaxClaim = bankAccountsTotalWithHoldingTaxClaim;
			return this;
		}

		/**
		 * Liabilities total tax value builder.
		 *
		 * @param liabilitiesTotalTaxValue the liabilities total tax value
		 * @return the builder
		 */
		public Builder liabilitiesTotalTaxValue(BigDecimal liabilitiesTotalTaxValue){
			this.liabilitiesTotalTaxValue = liabilitiesTotalTaxValue;
			return this;
		}

		/**
		 * Liabilities total gross revenue b builder.
		 *
		 * @param liabilitiesTotalGrossRevenueB the liabilities total gross revenue b
		 * @return the builder
		 */
		public Builder liabilitiesTotalGrossRevenueB(BigDecimal liabilitiesTotalGrossRevenueB){
			this.liabilitiesTotalGrossRevenueB = liabilitiesTotalGrossRevenueB;
			return this;
		}

		/**
		 * Expenses total expenses builder.
		 *
		 * @param expensesTotalExpenses the expenses total expenses
		 * @return the builder
		 */
		public Builder expensesTotalExpenses(BigDecimal expensesTotalExpenses){
			this.expensesTotalExpenses = expensesTotalExpenses;
			return this;
		}

		/**
		 * Expenses total expenses deductible builder.
		 *
		 * @param expensesTotalExpensesDeductible the expenses total expenses deductible
		 * @return the builder
		 */
		public Builder expensesTotalExpensesDeductible(BigDecimal expensesTotalExpensesDeductible){
			// Optional, because Expenses stores null as is.
			this.expensesTotalExpensesDeductible = expensesTotalExpensesDeductible;
			return this;
		}

		/**
		 * Expenses total expenses deductible canton builder.
		 *
		 * @param expensesTotalExpensesDeductibleCanton the expenses total expenses deductible canton
		 * @return the builder
		 */
		public Builder expensesTotalExpensesDeductibleCanton(BigDecimal expensesTotalExpensesDeductibleCanton){
			// Optional, because Expenses stores null as is.
			this.expensesTotalExpensesDeductibleCanton = expensesTotalExpensesDeductibleCanton;
			return this;
		}

		/**
		 * Securities total tax value builder.
		 *
		 * @param securitiesTotalTaxValue the securities total tax value
		 * @return the builder
		 */
		public Builder securitiesTotalTaxValue(BigDecimal securitiesTotalTaxValue){
			this.securitiesTotalTaxValue = securitiesTotalTaxValue;
			return this;
		}

		/**
		 * Securities total gross revenue a builder.
		 *
		 * @param securitiesTotalGrossRevenueA the securities total gross revenue a
		 * @return the builder
		 */
		public Builder securitiesTotalGrossRevenueA(BigDecimal securitiesTotalGrossRevenueA){
			this.securitiesTotalGrossRevenueA = securitiesTotalGrossRevenueA;
			return this;
		}

		/**
		 * Securities total gross revenue a canton builder.
		 *
		 * @param securitiesTotalGrossRevenueACanton the securities total gross revenue a canton
		 * @return the builder
		 */
		public Builder securitiesTotalGrossRevenueACanton(BigDecimal securitiesTotalGrossRevenueACanton){
			// Optional, because Securities stores null as is.
			this.securitiesTotalGrossRevenueACanton = securitiesTotalGrossRevenueACanton;
			return this;
		}

		/**
		 * Securities total gross revenue b builder.
		 *
		 * @param securitiesTotalGrossRevenueB the securities total gross revenue b
		 * @return the builder
		 */
		public Builder securitiesTotalGrossRevenueB(BigDecimal securitiesTotalGrossRevenueB){
			this.securitiesTotalGrossRevenueB = securitiesTotalGrossRevenueB;
			return this;
		}

		/**
		 * Securities total gross revenue b canton builder.
		 *
		 * @param securitiesTotalGrossRevenueBCanton the securities total gross revenue b canton
		 * @return the builder
		 */
		public Builder securitiesTotalGrossRevenueBCanton(BigDecimal securitiesTotalGrossRevenueBCanton){
			// Optional, because Securities stores null as is.
			this.securitiesTotalGrossRevenueBCanton = securitiesTotalGrossRevenueBCanton;
			return this;
		}

		/**
		 * Securities total with holding tax claim builder.
		 *
		 * @param securitiesTotalWithHoldingTaxClaim the securities total with holding tax claim
		 * @return the builder
		 */
		public Builder securitiesTotalWithHoldingTaxClaim(BigDecimal securitiesTotalWithHoldingTaxClaim){
			this.securitiesTotalWithHoldingTaxClaim = securitiesTotalWithHoldingTaxClaim;
			return this;
		}

		/**
		 * Securities total gross revenue iup builder.
		 *
		 * @param securitiesTotalGrossRevenueIUP the securities total gross revenue iup
		 * @return the builder
		 */
		public Builder securitiesTotalGrossRevenueIUP(BigDecimal securitiesTotalGrossRevenueIUP){
			this.securitiesTotalGrossRevenueIUP = securitiesTotalGrossRevenueIUP;
			return this;
		}

		/**
		 * Securities total gross revenue conversion builder.
		 *
		 * @param securitiesTotalGrossRevenueConversion the securities total gross revenue conversion
		 * @return the builder
		 */
		public Builder securitiesTotalGrossRevenueConversion(BigDecimal securitiesTotalGrossRevenueConversion){
			// Optional, because Securities stores null as is.
			this.securitiesTotalGrossRevenueConversion = securitiesTotalGrossRevenueConversion;
			return this;
		}

		/**
		 * Lump sum total tax value builder.
		 *
		 * @param lumpSumTotalTaxValue the lump sum total tax value
		 * @return the builder
		 */
		public Builder lumpSumTotalTaxValue(BigDecimal lumpSumTotalTaxValue){
			this.lumpSumTotalTaxValue = lumpSumTotalTaxValue;
			return this;
		}

		/**
		 * Lump sum total gross revenue b builder.
		 *
		 * @param lumpSumTotalGrossRevenueB the lump sum total gross revenue b
		 * @return the builder
		 */
		public Builder lumpSumTotalGrossRevenueB(BigDecimal lumpSumTotalGrossRevenueB){
			this.lumpSumTotalGrossRevenueB = lumpSumTotalGrossRevenueB;
			return this;
		}

		/**
		 * Lump sum total gross revenue b canton builder.
		 *
		 * @param lumpSumTotalGrossRevenueBCanton the lump sum total gross revenue b canton
		 * @return the builder
		 */
		public Builder lumpSumTotalGrossRevenueBCanton(BigDecimal lumpSumTotalGrossRevenueBCanton){
			// Optional, because LumpSums stores null as is.
			this.lumpSumTotalGrossRevenueBCanton = lumpSumTotalGrossRevenueBCanton;
			return this;
		}

		/**
		 * Lump sum total lump sum tax credit builder.
		 *
		 * @param lumpSumTotalLumpSumTaxCredit the lump sum total lump sum tax credit
		 * @return the builder
		 */
		public Builder lumpSumTotalLumpSumTaxCredit(BigDecimal lumpSumTotalLumpSumTaxCredit){
			this.lumpSumTotalLumpSumTaxCredit = lumpSumTotalLumpSumTaxCredit;
			return this;
		}

		/**
		 * Lump sum total non recoverable tax builder.
		 *
		 * @param lumpSumTotalNonRecoverableTax the lump sum total non recoverable tax
		 * @return the builder
		 */
		public Builder lumpSumTotalNonRecoverableTax(BigDecimal lumpSumTotalNonRecoverableTax){
			this.lumpSumTotalNonRecoverableTax = lumpSumTotalNonRecoverableTax;
			return this;
		}

		/**
		 * Lump sum total additional with holding tax usa builder.
		 *
		 * @param lumpSumTotalAdditionalWithHoldingTaxUSA the lump sum total additional with holding tax usa
		 * @return the builder
		 */
		public Builder lumpSumTotalAdditionalWithHoldingTaxUSA(BigDecimal lumpSumTotalAdditionalWithHoldingTaxUSA){
			this.lumpSumTotalAdditionalWithHoldingTaxUSA = lumpSumTotalAdditionalWithHoldingTaxUSA;
			return this;
		}
	}
}

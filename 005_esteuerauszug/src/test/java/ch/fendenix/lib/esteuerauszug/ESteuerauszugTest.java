/*
 * Checks two things about ESteuerauszug. The builder fills the securities' canton revenues while
 * the statement-level canton revenues stay null when never set. A statement made by parseSimple
 * survives Java serialization with its id, liabilities and lump-sum totals intact.
 */
package ch.fendenix.lib.esteuerauszug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

class ESteuerauszugTest {

	@Test
	void theBuilderLeavesTheCantonRevenuesOptionalAndSetsThoseOfTheSecurities() {
		BigDecimal one = BigDecimal.ONE;
		// Every other total gets ONE and only the two securities canton revenues get distinct
		// values, so the assertions below can tell which field each builder call reached.
		ESteuerauszug statement = ESteuerauszug.builder().id("CH0001").creationDate(LocalDateTime.of(2017, 2, 15, 10, 30)).taxPeriod(2016)
				.periodFrom(LocalDate.of(2016, 1, 1)).periodTo(LocalDate.of(2016, 12, 31))
				.totalTaxValue(one).totalGrossRevenueA(one).totalGrossRevenueB(one).totalWithHoldingTaxClaim(one)
				.institutionName("Zürcher Musterbank AG").clientNumber("4711-0815").clientFirstName("Anna").clientLastName("Muster")
				.bankAccountsTotalTaxValue(one).bankAccountsTotalGrossRevenueA(one).bankAccountsTotalGrossRevenueB(one).bankAccountsTotalWithHoldingTaxClaim(one)
				.liabilitiesTotalTaxValue(one).liabilitiesTotalGrossRevenueB(one).expensesTotalExpenses(one)
				.securitiesTotalTaxValue(one).securitiesTotalGrossRevenueA(one).securitiesTotalGrossRevenueACanton(new BigDecimal("2.50"))
				.securitiesTotalGrossRevenueB(one).securitiesTotalGrossRevenueBCanton(new BigDecimal("3.75")).securitiesTotalWithHoldingTaxClaim(one)
				.securitiesTotalGrossRevenueIUP(one).lumpSumTotalTaxValue(one).lumpSumTotalGrossRevenueB(one).lumpSumTotalLumpSumTaxCredit(one)
				.lumpSumTotalNonRecoverableTax(one).lumpSumTotalAdditionalWithHoldingTaxUSA(one).build();

		assertNull(statement.getTotalGrossRevenueACanton());
		assertNull(statement.getTotalGrossRevenueBCanton());
		// BigDecimal.equals also compares scale, so 2.50 must keep both decimals through the
		// builder.
		assertEquals(new BigDecimal("2.50"), statement.getSecurities().getTotalGrossRevenueACanton());
		assertEquals(new BigDecimal("3.75"), statement.getSecurities().getTotalGrossRevenueBCanton());
	}

	@Test
	void aParsedStatementSurvivesSerialization() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// Round-trips through an in-memory ObjectOutputStream, so every object reachable from
			// the statement must be serializable.
			out.writeObject(new BarcodeParser().parseSimple(Sample.xml()));
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			ESteuerauszug statement = (ESteuerauszug) in.readObject();
			assertEquals("CH00070000000012345678904711201601", statement.getId());
			// The liabilities and lump-sum parts are nested objects, so these checks reach past
			// the top level of the deserialized statement.
			assertEquals(new BigDecimal("250000.00"), statement.getLiabilities().getTotalTaxValue());
			assertEquals(new BigDecimal("19.95"), statement.getLumpSums().getTotalAdditionalWithHoldingTaxUSA());
		}
	}
}

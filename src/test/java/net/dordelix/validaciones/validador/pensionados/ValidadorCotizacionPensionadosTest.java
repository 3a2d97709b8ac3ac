/*
 * Unit tests for the pensioner contribution validator. Each test builds a pensioner from a
 * fixed-width header record and a detail record, may override parsed detail fields through
 * setters, calls one validation method, and asserts that the pensioner's error list stays empty.
 * The constructor fills the configuration over a database connection before any record is parsed,
 * because record types are read from ConfiguracionesHelper's static map. JUnit 4 creates a new
 * instance for each test method, so every test starts with its own pensioner and header, and
 * changes made in one test do not carry into another.
 */
package net.dordelix.validaciones.validador.pensionados;

import com.jtccia.validador.conexion.Conexion;

import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.validador.pensionado.Pensionado;
import net.dordelix.validaciones.validador.pensionado.ValidadorCotizacionPensionado;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Test;

public class ValidadorCotizacionPensionadosTest {

	public ValidadorCotizacionPensionadosTest() {
		// Configuration is filled here, before the record types are fetched from the static map on
		// the following lines.
		configuraciones = new ConfiguracionesHelper(Conexion.getConexion());
		configuraciones.llenarConfiguraciones();

		String linea1 = "0100001BOGUI SA                                                                                                                                              NI1032435958      5U                                                  2017-012017-020000000000          00000040000012000000386P";
		// The header is parsed with the record type stored under TR_ENCEBEZADO_PENSIONADO. It is
		// kept in encabezado and attached to the pensioner, so a test can still edit it, as the
		// compartida test does with the document number.
		encabezado = new LineaRegistroTipo1Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_ENCEBEZADO_PENSIONADO)), linea1, 1);

		String linea2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		// This is the default detail record. Every test below replaces it with its own before
		// validating, so it only matters to a test that skips that step.
		this.linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO)), linea2, 2);

		// Asignación de líneas al pensionado
		pensionado.setLineaTipoRegistro1(encabezado);
		// Header and detail are attached once here, and tests later swap only the detail.
		pensionado.setLineaTipoRegistro2(this.linea2);
	}

	/**
	 * Field initializers run before the constructor body whatever their textual order, so
	 * validador and pensionado already exist when the constructor attaches lines to pensionado.
	 */
	private ValidadorCotizacionPensionado validador = new ValidadorCotizacionPensionado();
	/**
	 * The validator adds the errors it finds to this pensioner's list, and each test asserts that
	 * list has size zero.
	 */
	private Pensionado pensionado = new Pensionado();
	private LineaRegistroTipo1Pensionado encabezado = null;
	private LineaRegistroTipo2Pensionado linea2 = null;
	ConfiguracionesHelper configuraciones = null;

	/**
	 * Keys into the record-type map for the header and detail records. They are static but not
	 * final, so any code in the class could reassign them for every instance.
	 */
	private static int TR_ENCEBEZADO_PENSIONADO = 12;
	private static int TR_DETALLE_PENSIONADO = 13;

	@Test
	public void salud() throws Exception {
		// This record differs from the constructor's only in two numeric positions. The test
		// parses it unchanged, with no setter overrides.
		String linea2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO)), linea2, 2);
		// The freshly parsed detail replaces the default, so the validator sees this record and
		// the constructor's header.
		pensionado.setLineaTipoRegistro2(this.linea2);

		// Only the health check runs. The assertion therefore covers just the rules inside salud
		// and says nothing about the other checks.
		validador.salud(pensionado);

		// The test passes when no errors were added. It does not check which rule was evaluated.
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	@Test
	public void pension() throws Exception {
		// This is the same record as the salud test, used here to run the pension check on its
		// own.
		String linea2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO)), linea2, 2);
		pensionado.setLineaTipoRegistro2(this.linea2);

		// Any error from pension lands in the same list asserted below.
		validador.pension(pensionado);

		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	@Test
	public void cajas() throws Exception {
		// The salud record is reused again, this time for the cajas check alone.
		String linea2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO)), linea2, 2);
		pensionado.setLineaTipoRegistro2(this.linea2);

		validador.cajas(pensionado);

		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	@Test
	public void fondoSolidaridad() throws Exception {
		// This record has nonzero fund amounts where the default has zeros. The note below
		// explains the override applied after parsing.
		String linea2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000021000000002100000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO)), linea2, 2);
		// La línea trae 2100 en 13-45 (sus montos del FSP van una posición a la derecha); la
		// subcuenta de solidaridad es el 0,5 % del IBC de 4.200.000 (de 4 a 16 SMLMV): 21000.
		this.linea2.setAportesFSPsolidaridad(21000L);
		pensionado.setLineaTipoRegistro2(this.linea2);

		// Only the solidarity subaccount check runs. Its outcome depends on the overridden amount
		// and the values parsed from this record.
		validador.validarFSPSubcuentaSolidaridad(pensionado);

		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	@Test
	public void fondoSubsisteciaRango1() throws Exception {
		// The record, the override and the check called are all the same as in fondoSolidaridad.
		String linea2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000021000000002100000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO)), linea2, 2);
		// La línea trae 2100 en 13-45 (sus montos del FSP van una posición a la derecha); la
		// subcuenta de solidaridad es el 0,5 % del IBC de 4.200.000 (de 4 a 16 SMLMV): 21000.
		this.linea2.setAportesFSPsolidaridad(21000L);
		pensionado.setLineaTipoRegistro2(this.linea2);

		// This calls the solidarity check, not a subsistence one, so it repeats the
		// fondoSolidaridad scenario.
		validador.validarFSPSubcuentaSolidaridad(pensionado);

		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	@Test
	public void fondoSubsisteciaRango2() throws Exception {
		String linea2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000021000000002100000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO)), linea2, 2);
		// Overrides the parsed IBC, so the subsistence check reads 11,803,472 instead of the
		// record's value.
		this.linea2.setIbc(11803472L);
		// The test expects 82,700 to be accepted as the subsistence contribution. Worked out,
		// 82,700 / 11,803,472 is about 0.70 %.
		this.linea2.setAportesFSPsubsistencia(82700L);
		pensionado.setLineaTipoRegistro2(this.linea2);

		// The subsistence check reads the two overridden fields. Every other field keeps its
		// parsed value.
		validador.validarFSPSubcuentaSubsistencia(pensionado);

		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	@Test
	public void fondoSubsisteciaRango3() throws Exception {
		String linea2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000021000000002100000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO)), linea2, 2);
		// With the IBC lowered to 2,000,000 and a subsistence contribution of 0, the test expects
		// no error, meaning the validator accepts an empty contribution for this IBC.
		this.linea2.setIbc(2000000L);
		this.linea2.setAportesFSPsubsistencia(0L);
		pensionado.setLineaTipoRegistro2(this.linea2);

		validador.validarFSPSubcuentaSubsistencia(pensionado);

		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	@Test
	public void fondoSubsisteciaSuperior10SMLV() throws Exception {
		String linea2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000021000000002100000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO)), linea2, 2);
		// This changes the pension payment, not the IBC, because the above-10-SMLV check is the
		// one called below.
		this.linea2.setMesadaPensional(8000000L);
		// 80,000 is exactly 1 % of the 8,000,000 payment, and the test expects that amount to
		// pass.
		this.linea2.setAportesFSPsubsistenciaSuperior10SMLV(80000L);
		pensionado.setLineaTipoRegistro2(this.linea2);

		// Only the above-10-SMLV subsistence rule runs, with the IBC still as parsed from the
		// record.
		validador.validarFSPSubcuentaSubsistenciaMayor10SMLV(pensionado);

		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	@Test
	public void fondoSubsisteciaSuperior10SMLVBcoRepublica() throws Exception {
		String linea2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000021000000002100000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO)), linea2, 2);
		// This uses the same 8,000,000 payment as the previous test but declares 90,000, which is
		// more than 1 % of it.
		this.linea2.setMesadaPensional(8000000L);
		this.linea2.setAportesFSPsubsistenciaSuperior10SMLV(90000L);
		// Marks the pension as shared. Together with the header document number set below, this is
		// the case under which the test expects 90,000 to be accepted.
		this.linea2.setPensionCompartida("S");
		pensionado.setLineaTipoRegistro2(this.linea2);
		// This edits the header created in the constructor for this instance, so other tests keep
		// the original document number.
		pensionado.getLineaTipoRegistro1().setNumeroDocumento("860005216");

		validador.validarFSPSubcuentaSubsistenciaMayor10SMLV(pensionado);

		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	@Test
	public void fondoSubsisteciaRangoMinps() throws Exception {
		String linea2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000021000000002100000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO)), linea2, 2);
		// IBC and pension payment are both set to 7,585,000, so this check sees the same base
		// whichever field it reads.
		this.linea2.setIbc(7585000L);
		this.linea2.setMesadaPensional(7585000L);
		// 1 % of 7,585,000 is 75,850. The 75,900 given here is that figure raised to the next
		// hundred, and the test expects it to be accepted.
		this.linea2.setAportesFSPsubsistencia(75900L);
		// Pension type 1 is set explicitly, since the rule exercised by
		// validarFSPSubcuentaSubsistenciaMinps is the one expected to accept this contribution.
		this.linea2.setTipoPension(1);
		pensionado.setLineaTipoRegistro2(this.linea2);

		// Only this check runs. Neither the generic subsistence check nor the above-10-SMLV check
		// is invoked for these values.
		validador.validarFSPSubcuentaSubsistenciaMinps(pensionado);

		// As in every test here, success means that no validation error was added to the
		// pensioner.
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

}

/*
 * Runs ValidadorNovedadesPensionado against a pensioner record. The checks cover entry,
 * retirement, suspension, permanent variation, the foreign filing date and four transfer flags,
 * with one validator method per test. The constructor opens a connection, loads configurations and
 * parses a header line and a detail line into a Pensionado. Each test then parses a fresh detail
 * line, sets the flag or dates under test through setters, swaps that line into the Pensionado and
 * calls a single validator method. A test passes only when that call leaves the Pensionado's error
 * list empty, so the validators are judged by the errors they record.
 */
package net.dordelix.validaciones.validador.pensionados;

import com.jtccia.util.FechasUtil;
import com.jtccia.validador.conexion.Conexion;

import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.validador.pensionado.Pensionado;
import net.dordelix.validaciones.validador.pensionado.ValidadorNovedadesPensionado;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Test;

public class ValidadorNovedadesPensionadosTest {

	/**
	 * JUnit 4 builds a new instance of this class for every test method, so this validator, the
	 * Pensionado and all constructor setup are rebuilt for each test rather than shared.
	 */
	private ValidadorNovedadesPensionado validador = new ValidadorNovedadesPensionado();
	/**
	 * Holds both parsed lines and collects the validation errors. Because it is fresh per test,
	 * errors recorded in one test cannot carry into another test's assertion.
	 */
	private Pensionado pensionado = new Pensionado();
	private LineaRegistroTipo1Pensionado encabezado = null;
	private LineaRegistroTipo2Pensionado linea2 = null;
	/**
	 * Used only inside the constructor to load configurations. Record types are later read through
	 * the static ConfiguracionesHelper.getMapaTiposRegistro(), not through this instance.
	 */
	ConfiguracionesHelper configuraciones = null;

	/**
	 * Keys into the record-type map: 12 picks the layout used to parse the header string and 13
	 * the layout for the detail string. They are static but not final, so every instance shares
	 * the same values.
	 */
	private static int TR_ENCEBEZADO_PENSIONADO = 12;
	private static int TR_DETALLE_PENSIONADO = 13;

	/**
	 * Runs before every test because of JUnit 4's instance-per-test model. Each test therefore
	 * repeats the connection lookup and the configuration load, and a failure here fails that test
	 * before its body starts.
	 */
	public ValidadorNovedadesPensionadosTest() {

		// Configurations are loaded first, before any record type is fetched from the map in the
		// lines that follow.
		configuraciones = new ConfiguracionesHelper(Conexion.getConexion());
		configuraciones.llenarConfiguraciones();

		String cadena1 = "0100001BOGUI SA                                                                                                                                              NI1032435958      5U                                                  2017-012017-020000000000          00000040000012000000386P";
		encabezado = new LineaRegistroTipo1Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_ENCEBEZADO_PENSIONADO), cadena1, 1);

		// This detail string differs from the one every test builds in two digit groups. Each test
		// replaces this line before validating, so only the header parsed above reaches the
		// validators unchanged.
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		// Both lines are attached here. The tests later replace only the detail line and keep this
		// header.
		pensionado.setLineaTipoRegistro1(encabezado);
		pensionado.setLineaTipoRegistro2(linea2);
	}

	@Test
	public void novedadING() throws Exception {

		// Parsed fresh in each test so the setters below always start from the same fixture
		// values.
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		// The setters run after parsing, so the entry flag and the entry date replace whatever the
		// string supplied for those fields.
		linea2.setIng('X');
		linea2.setFechaIngreso(FechasUtil.convertStringToDate("2017-01-15"));
		// The new line has to be attached before the call, since the validator receives the
		// Pensionado rather than the line.
		pensionado.setLineaTipoRegistro2(linea2);
		// Only the entry check runs here; none of the other change checks are called, so the
		// assertion covers this one method.
		validador.validarNovedadIngreso(pensionado);
		// A broken rule shows up as a count above zero. The failure message reports only the
		// count, not which rule added the error.
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	@Test
	public void novedadRET() throws Exception {

		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		// Mirrors the entry test, using the retirement flag and retirement date and validating
		// them with validarNovedadRetiro.
		linea2.setRet('X');
		linea2.setFechaRetiro(FechasUtil.convertStringToDate("2017-01-15"));
		pensionado.setLineaTipoRegistro2(linea2);
		validador.validarNovedadRetiro(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	// Novedad suspension sin fechas
	@Test
	public void novedadSUS1() throws Exception {

		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		// The suspension is expected to pass with no start date and no end date.
		// La marca de suspensión es 'S' (isSus y la matriz de novedades permitidas).
		linea2.setSus('S');
		// The line is attached with only the suspension marker set. Start and end dates stay as
		// parsed from the string.
		pensionado.setLineaTipoRegistro2(linea2);
		validador.validarNovedadSuspension(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}

	@Test
	public void novedadSUS2() throws Exception {

		// Unlike novedadSUS1, this case supplies both a start date and a later end date for the
		// suspension.
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		linea2.setSus('S');
		linea2.setFechaInicioSUS(FechasUtil.convertStringToDate("2017-01-15"));
		linea2.setFechaFinSUS(FechasUtil.convertStringToDate("2017-01-20"));
		pensionado.setLineaTipoRegistro2(linea2);
		validador.validarNovedadSuspension(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}
	
	/**
	 * First of three tests that call validarNovedadVariacionPermanente. This one sets the flag
	 * alone, with no start date.
	 */
	@Test
	public void novedadVSP() throws Exception {

		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		// The permanent-variation flag uses 'X', while the suspension flag uses 'S'.
		linea2.setVsp('X');
		pensionado.setLineaTipoRegistro2(linea2);
		validador.validarNovedadVariacionPermanente(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}
	
	@Test
	public void novedadVSP1() throws Exception {

		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		linea2.setVsp('X');
		// Only a start date is supplied for the variation. No end date is set, and the test still
		// expects no errors.
		linea2.setFechaInicioVSP(FechasUtil.convertStringToDate("2017-01-15"));

		pensionado.setLineaTipoRegistro2(linea2);
		validador.validarNovedadVariacionPermanente(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}
	
	@Test
	public void novedadFechaRadicacionExterior() throws Exception {

		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		// The foreign-pensioner marker is passed as a String, while the change flags in the other
		// tests are chars. The filing date is set with it before validarFechaRadicacionExterior
		// runs.
		linea2.setPensionadoExterior("X");
		linea2.setFechaRadicacionExterior(FechasUtil.convertStringToDate("2017-01-15"));

		pensionado.setLineaTipoRegistro2(linea2);
		validador.validarFechaRadicacionExterior(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}
	
	@Test
	public void novedadTAE() throws Exception {

		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		// The four transfer tests (TAE, TDE, TAP, TDP) set their flag and no date. Each one
		// calls its own validator method.
		linea2.setTae('X');
		// El traslado a otra EPS exige la EPS destino.
		linea2.setEpsdst("EPS005");

		// The EPS destination from the line above must be in place before validation, so the flag,
		// the destination and the attach all happen before the call.
		pensionado.setLineaTipoRegistro2(linea2);
		validador.validarNovedadTrasladoOtraEPS(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}
	
	@Test
	public void novedadTDE() throws Exception {

		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		// Unlike the TAE case, no destination value is set for this transfer, and the test still
		// expects no errors.
		linea2.setTde('X');

		pensionado.setLineaTipoRegistro2(linea2);
		validador.validarNovedadTrasladoDesdeEPS(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}
	
	
	@Test
	public void novedadTAP() throws Exception {

		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		linea2.setTap('X');
		// El traslado a otro fondo exige la AFP destino.
		linea2.setAfpdst("230201");

		pensionado.setLineaTipoRegistro2(linea2);
		// Only the fund-transfer check runs; the EPS transfer methods are not called in this test.
		validador.validarNovedadTrasladoOtroFondo(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}
	
	@Test
	public void novedadTDP() throws Exception {

		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		// Like TDE, this transfer sets no destination value before validating.
		linea2.setTdp('X');

		pensionado.setLineaTipoRegistro2(linea2);
		validador.validarNovedadTrasladoDesdeFondo(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}
	
	@Test
	public void novedadSLNSUS() throws Exception {

		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		// Sets the same VSP flag and calls the same permanent-variation check as novedadVSP, with
		// no dates.
		linea2.setVsp('X');
		pensionado.setLineaTipoRegistro2(linea2);
		validador.validarNovedadVariacionPermanente(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}
}

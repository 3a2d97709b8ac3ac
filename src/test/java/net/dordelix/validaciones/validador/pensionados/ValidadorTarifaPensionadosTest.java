/*
 * Checks ValidadorTarifaPensionado's pension and health rate rules against one pensioner record.
 * Setup mirrors the change tests: the constructor loads configurations, parses a header and a
 * detail line and attaches both to a Pensionado, and each test swaps in a freshly parsed detail
 * line. Both tests force the same IBC value through setIbc before calling one rate method. A test
 * passes only when the Pensionado's error list stays empty.
 */
package net.dordelix.validaciones.validador.pensionados;

import com.jtccia.validador.conexion.Conexion;

import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.validador.pensionado.Pensionado;
import net.dordelix.validaciones.validador.pensionado.ValidadorTarifaPensionado;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Test;

public class ValidadorTarifaPensionadosTest {

	/**
	 * JUnit 4 creates a new instance per test, so neither this validator nor the Pensionado below
	 * carries errors from the other test.
	 */
	private ValidadorTarifaPensionado validador = new ValidadorTarifaPensionado();
	private Pensionado pensionado = new Pensionado();
	private LineaRegistroTipo1Pensionado encabezado = null;
	private LineaRegistroTipo2Pensionado linea2 = null;
	ConfiguracionesHelper configuraciones = null;
	
	/**
	 * The same static, non-final keys as in the change tests: 12 picks the header layout and 13
	 * the detail layout in the record-type map.
	 */
	private static int TR_ENCEBEZADO_PENSIONADO = 12;
	private static int TR_DETALLE_PENSIONADO = 13;

	public ValidadorTarifaPensionadosTest() {

		configuraciones = new ConfiguracionesHelper(Conexion.getConexion());
		configuraciones.llenarConfiguraciones();

		//Encabezado
		String cadena1 = "0100001BOGUI SA                                                                                                                                              NI1032435958      5U                                                  2017-012017-020000000000          00000040000012000000386P";
		encabezado = new LineaRegistroTipo1Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_ENCEBEZADO_PENSIONADO), cadena1, 1);

		// Replaced in both tests before validation, so only the header from this constructor
		// reaches the rate checks unchanged.
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		
		pensionado.setLineaTipoRegistro1(encabezado);
		pensionado.setLineaTipoRegistro2(linea2);
	}

	@Test
	public void tarifaPension() throws Exception {

		
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		// The IBC is set after parsing, so the rate check sees 717717 instead of the amount read
		// from the string. tarifaSalud uses the same figure.
		linea2.setIbc(717717L);
		pensionado.setLineaTipoRegistro2(linea2);
		// Runs only the pension rate rule; the health rule is exercised separately by tarifaSalud.
		validador.pension(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}
	
	@Test
	public void tarifaSalud() throws Exception {

		
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		linea2 = new LineaRegistroTipo2Pensionado(
				(TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);

		linea2.setIbc(717717L);
		pensionado.setLineaTipoRegistro2(linea2);
		// Same detail line and IBC as tarifaPension, so if only one of the two tests fails, the
		// cause is in that rate rule rather than in the input.
		validador.salud(pensionado);
		Assert.assertThat(pensionado.getListaErrores().size(), CoreMatchers.is(0));
	}
}
